package com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import app.transport.DispatchingCallback;
import base.BaseActivity;
import common.ActivityHelper;
import rb.AppState;

/**
 * What the three infrared screens share: the native-ad slot under the screen (shimmer while the ad
 * loads, the ad in adPlaceholder once it is there, nothing when ads are off for this screen).
 */
public class IrHostActivity extends BaseActivity {
    public static int DEFAULT_STATE = 0;

    public ActivityHelper activityHelper = new ActivityHelper(this);
    public LinearLayout nativeAdLayout;
    public ShimmerFrameLayout shimmerLayout;
    public FrameLayout adPlaceholder;

    public void bindAdSlot() {
        nativeAdLayout = findViewById(R.id.nativeAdLayoutIr);
        shimmerLayout = findViewById(R.id.shimmerLayoutIr);
        adPlaceholder = findViewById(R.id.fl_adplaceholder_ir);
    }

    /**
     * Shows the native ad when the phone is on Wi-Fi, nothing is bought and the remote-config flag
     * is on: the ad kept from an earlier screen (cached), else a new request (kind is the callback's
     * branch for this screen). Otherwise the slot is hidden.
     */
    public void loadNativeAd(String flag, int kind, NativeAd cached) {
        if (!isOnWifi() || AppState.isPurchased || AppState.isSubscribed || !activityHelper.isAdEnabled(flag)) {
            nativeAdLayout.setVisibility(View.GONE);
            return;
        }
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ir_native_ad, null);
        if (cached != null) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            populateNativeAd(cached, adView);
            adPlaceholder.removeAllViews();
            adPlaceholder.addView(adView);
            return;
        }
        shimmerLayout.startShimmer();
        new AdLoader.Builder(this, getString(R.string.nativeAd_Main))
            .forNativeAd(new DispatchingCallback(kind, this, adView))
            .withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    shimmerLayout.stopShimmer();
                    nativeAdLayout.setVisibility(View.GONE);
                }
            })
            .build().loadAd(new AdRequest.Builder().build());
    }

    public boolean isOnWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** Puts the ad's texts in the ad view; assets the ad lacks are left out. */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getBodyView().setVisibility(nativeAd.getBody() == null ? View.INVISIBLE : View.VISIBLE);
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        adView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }
}
