/*
 * Calls onNativeAdLoaded directly with a NativeAd built in the test, so no ad request is made, and
 * checks four screens' slot, shimmer and stored ad. DispatchingCallback and MultiCallbackHandler
 * each receive a number, the screen, and the ad view either directly or inside a Kotlin
 * Ref.ObjectRef. The tests pair 8 with SupportedDevicesActivity, 9 with the remotes and Android TV
 * list screens, and 12 with MainActivityRoku. Each test nulls its AppState ad field at the end,
 * because the static field would otherwise carry into later tests.
 */
package com.pelvalix.mirroring.casting.tv.sharing.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.transport.DispatchingCallback;
import app.transport.MultiCallbackHandler;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.SupportedDevicesActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.WifiAndIrRemoteActivity;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities.AndroidStaticListActivity;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rb.AppState;

/** A native ad that loads is shown in the screen's slot, the shimmer goes, and the ad is kept for reuse. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdSlotsTest {

    /**
     * The only non-null text is the headline. Media content is a method reference that creates a
     * VideoController, and destroy does nothing.
     */
    private static NativeAd ad() {
        return new NativeAd() {
            @Override public String getHeadline() { return "Headline of the ad"; }
            @Override public String getBody() { return null; }
            @Override public String getCallToAction() { return null; }
            @Override public Image getIcon() { return null; }
            @Override public String getPrice() { return null; }
            @Override public String getStore() { return null; }
            @Override public Double getStarRating() { return null; }
            @Override public String getAdvertiser() { return null; }
            @Override public MediaContent getMediaContent() { return VideoController::new; }
            @Override public void destroy() { }
        };
    }

    @Test
    public void supportedDevicesScreenShowsItsAd() {
        SupportedDevicesActivity screen = Robolectric.buildActivity(SupportedDevicesActivity.class).setup().get();
        // Inflated with no parent, so the callback is free to add the view to the screen's slot.
        NativeAdView adView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.native_ad_large1, null);
        // This callback takes the ad view wrapped in a Ref.ObjectRef whose element field holds it.
        Ref.ObjectRef<NativeAdView> ref = new Ref.ObjectRef<>();
        ref.element = adView;
        NativeAd ad = ad();

        // Number 8 with this screen fills the supported-devices slot.
        new DispatchingCallback(8, screen, ref).onNativeAdLoaded(ad);

        assertSame(adView, screen.adPlaceholder.getChildAt(0));
        assertEquals(View.GONE, screen.shimmerLayout.getVisibility());
        // The same ad object is kept in AppState; nulling it afterwards keeps it from reaching
        // other tests.
        assertSame(ad, AppState.supportedDevicesNativeAd);
        AppState.supportedDevicesNativeAd = null;
    }

    @Test
    public void remotesScreenShowsItsAd() {
        WifiAndIrRemoteActivity screen = Robolectric.buildActivity(WifiAndIrRemoteActivity.class).setup().get();
        NativeAdView adView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.native_ad_large1, null);
        NativeAd ad = ad();

        // MultiCallbackHandler gets the ad view directly, not in a Ref.
        new MultiCallbackHandler(9, screen, adView).onNativeAdLoaded(ad);

        assertSame(adView, screen.adPlaceholder.getChildAt(0));
        assertEquals(View.GONE, screen.shimmerLayout.getVisibility());
        assertSame(ad, AppState.wifiRemoteNativeAd);
        AppState.wifiRemoteNativeAd = null;
    }

    @Test
    public void androidTvListShowsItsAd() {
        AndroidStaticListActivity screen = Robolectric.buildActivity(AndroidStaticListActivity.class).setup().get();
        // The Android TV list uses the medium ad layout rather than the large one.
        NativeAdView adView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.native_ad_medium1, null);
        NativeAd ad = ad();

        // DispatchingCallback is also given 9 here, but receives the ad view directly rather than
        // in a Ref.
        new DispatchingCallback(9, screen, adView).onNativeAdLoaded(ad);

        assertSame(adView, screen.adPlaceholder.getChildAt(0));
        assertEquals(View.GONE, screen.shimmerLayout.getVisibility());
        assertSame(ad, AppState.androidListNativeAd);
        AppState.androidListNativeAd = null;
    }

    @Test
    public void rokuRemoteShowsItsAd() {
        // Supplies the ipAd and dName extras that MainActivityRoku is started with.
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), MainActivityRoku.class)
                .putExtra("ipAd", "http://127.0.0.1:1/").putExtra("dName", "TV");
        MainActivityRoku screen = Robolectric.buildActivity(MainActivityRoku.class, start).setup().get();
        NativeAdView adView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.roku_native_ad, null);
        NativeAd ad = ad();

        new MultiCallbackHandler(12, screen, adView).onNativeAdLoaded(ad);

        // On this screen the slot is adContainer, not adPlaceholder.
        assertSame(adView, screen.adContainer.getChildAt(0));
        assertEquals(View.GONE, screen.shimmerLayout.getVisibility());
        assertSame(ad, AppState.rokuMainNativeAd);
        AppState.rokuMainNativeAd = null;
    }
}
