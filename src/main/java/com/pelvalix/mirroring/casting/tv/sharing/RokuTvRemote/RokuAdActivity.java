/*
 * Base for Roku screens that carry one native ad slot. A subclass binds nativeAdLayout,
 * shimmerLayout and adContainer in its onCreate, then calls loadNativeAd. The loaded ad goes to
 * MultiCallbackHandler together with the inflated roku_native_ad view, and populateAdView fills
 * that view.
 */
package com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import ads.AdManager;
import app.transport.MultiCallbackHandler;
import base.BaseActivity;

/** A Roku screen with a native ad slot: the ad loads unless premium and fills roku_native_ad. */
public abstract class RokuAdActivity extends BaseActivity {
    public ShimmerFrameLayout shimmerLayout;
    /** The placeholder shown while the native ad loads (the shimmer). */
    public ShimmerFrameLayout loadingView;
    public FrameLayout adContainer;
    public LinearLayout nativeAdLayout;

    /**
     * Requires nativeAdLayout and shimmerLayout to be bound first. For premium users the slot is
     * hidden and no request is made, so the shimmer never starts. Otherwise the given listener
     * receives the load events and kind is passed through to MultiCallbackHandler.
     */
    void loadNativeAd(int kind, AdListener listener) {
        if (AdManager.isPremium()) {
            nativeAdLayout.setVisibility(View.GONE);
            return;
        }
        shimmerLayout.startShimmer();
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.roku_native_ad, null);
        new AdLoader.Builder(this, getString(R.string.nativeAd_Main))
                .forNativeAd(new MultiCallbackHandler(kind, this, adView))
                .withAdListener(listener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Fills the ad view from the loaded ad. */
    public void populateAdView(NativeAd ad, NativeAdView adView) {
        // The asset views are registered on the ad view before setNativeAd, which comes last so
        // the SDK binds the ad to views it already knows.
        adView.setHeadlineView(adView.findViewById(R.id.roku_ad_headline));
        adView.setBodyView(adView.findViewById(R.id.roku_ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.roku_ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        adView.setNativeAd(ad);
    }
}
