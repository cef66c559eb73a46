/* Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): no ad ever fills; every callback still fires. */
package com.google.ads.mediation.admob;

/** The AdMob network adapter; the app names its class for the network-extras bundle. */
public final class AdMobAdapter {
}
