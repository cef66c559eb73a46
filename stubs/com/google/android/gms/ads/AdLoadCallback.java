/* Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): no ad ever fills; every callback still fires. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
