/* Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): no ad ever fills; every callback still fires. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
    public void onAdLoaded() {}
}
