/* Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): no ad ever fills; every callback still fires. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
    public void onAdShowedFullScreenContent() {}
}
