/*
 * Checks when the IR remote list screen asks for a native ad and what its slot then shows. One
 * test runs three cases in order, sharing the Wi-Fi network, the nativeAd_Ir_List flag and the
 * NoFill request counter. In the first case, opening the list requests an ad and, with no fill,
 * hides the slot. In the second, a purchase stops the request. In the third, a native ad already
 * held in AppState is shown without any new request.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ir;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.nativead.NativeAd;
import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.IrStaticListActivity;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import common.ActivityHelper;
import rb.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class IrAdSlotTest {

    /**
     * AppState fields are static and outlive a test, so a leftover purchase or held ad would
     * change what later tests in the same JVM see.
     */
    @After
    public void clearAppState() {
        AppState.isPurchased = false;
        AppState.irListNativeAd = null;
    }

    /**
     * Idles the main looper before building the screen, so tasks left by the previous open run
     * first and cannot touch the new one.
     */
    private static IrStaticListActivity openList() {
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(IrStaticListActivity.class).setup().get();
    }

    @Test
    public void slotAsksOnlyOnWifiWithTheFlagAndNoPurchaseAndShowsAKeptAd() {
        Context context = ApplicationProvider.getApplicationContext();
        new ActivityHelper(context).putBoolean("nativeAd_Ir_List", true);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        // Later asserts keep the counter at requests + 1, so neither the purchased open nor the
        // held-ad open may request again.
        int requests = NoFill.requests;
        IrStaticListActivity list = openList();
        assertEquals(requests + 1, NoFill.requests);
        // The no-fill result arrives through the main looper; idling delivers it so the slot can
        // be hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.nativeAdLayout.getVisibility());  // no fill: the slot goes

        AppState.isPurchased = true;
        list = openList();
        assertEquals(requests + 1, NoFill.requests);
        assertEquals(View.GONE, list.nativeAdLayout.getVisibility());

        AppState.isPurchased = false;
        // With a purchase cleared and an ad already held, the screen must bind that ad: slot
        // visible, shimmer gone, and headline text taken from getHeadline.
        AppState.irListNativeAd = new KeptAd();
        list = openList();
        assertEquals(requests + 1, NoFill.requests);
        assertEquals(View.VISIBLE, list.nativeAdLayout.getVisibility());
        assertEquals(View.GONE, list.shimmerLayout.getVisibility());
        assertEquals("Kept ad", ((TextView) list.adPlaceholder.findViewById(R.id.ad_headline)).getText().toString());
    }

    /** An ad kept from an earlier screen. */
    static final class KeptAd extends NativeAd {
        /**
         * Only the headline and call to action carry text. Every other getter returns null, so the
         * binding must cope with a missing body, icon, price, store, rating, advertiser and media
         * content.
         */
        @Override public String getHeadline() { return "Kept ad"; }
        @Override public String getBody() { return null; }
        @Override public String getCallToAction() { return "Open"; }
        @Override public Image getIcon() { return null; }
        @Override public String getPrice() { return null; }
        @Override public String getStore() { return null; }
        @Override public Double getStarRating() { return null; }
        @Override public String getAdvertiser() { return null; }
        @Override public MediaContent getMediaContent() { return null; }
        @Override public void destroy() { }
    }
}
