/*
 * Drives the screens reached from home: their done and back controls, the tiles that start other
 * activities, the Samsung and LG dialog, and their ad slots. Ad tests first make the active
 * network report Wi-Fi and switch on per-screen flags through ActivityHelper. They then run the
 * main looper so the no-fill results can hide shimmers and banners. NoFill.requests is a static
 * counter shared by the whole run, so ad tests compare it with its value before the screens open.
 */
package com.pelvalix.mirroring.casting.tv.sharing.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.ads.NoFill;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.LanguageActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.SupportedDevicesActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.WifiAndIrRemoteActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.WifiRemoteOptionsActivity;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities.AndroidStaticListActivity;
import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.IrStaticListActivity;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.RokuStaticListActivity;
import common.ActivityHelper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The screens one step from home: supported devices, Wi-Fi and IR remotes, Wi-Fi remote brands. */
@RunWith(RobolectricTestRunner.class)
public class RemoteScreensTest {

    private final Context app = ApplicationProvider.getApplicationContext();

    /**
     * Gives the active network capabilities whose only transport is Wi-Fi, the condition under
     * which IrAdSlotTest sees ad slots make requests.
     */
    private void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Advances the paused main looper by 500 ms of fake time, running every task posted or delayed
     * into that window, such as ad load results or an activity start posted after a click.
     */
    private static void runClock() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void supportedDevicesDoneAndBackLeave() {
        SupportedDevicesActivity screen = Robolectric.buildActivity(SupportedDevicesActivity.class).setup().get();
        screen.findViewById(R.id.tvDone).performClick();
        assertTrue(screen.isFinishing());
        // A finishing activity cannot be clicked again meaningfully, so a fresh instance is built
        // to check the back arrow on its own.
        screen = Robolectric.buildActivity(SupportedDevicesActivity.class).setup().get();
        screen.findViewById(R.id.imgBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void supportedDevicesOpensWhileTheNetworkHasNoCapabilities() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null capabilities object means the system reports nothing about the network; the
        // screen must still open with its ad container gone.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
        SupportedDevicesActivity screen = Robolectric.buildActivity(SupportedDevicesActivity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.ad_layout_it).getVisibility());
    }

    @Test
    public void adSlotsAskForAnAdAndHideTheirShimmerWithoutFill() {
        onWifi();
        ActivityHelper switches = new ActivityHelper(app);
        switches.putBoolean("nativeAd_SupportedDevices", true);
        switches.putBoolean("nativeAd_Wifi_Ir", true);
        switches.putBoolean("nativeAd_Languages", true);
        // Other tests in the same run may already have raised the static counter, hence the
        // baseline.
        int before = NoFill.requests;
        SupportedDevicesActivity devices = Robolectric.buildActivity(SupportedDevicesActivity.class).setup().get();
        WifiAndIrRemoteActivity remotes = Robolectric.buildActivity(WifiAndIrRemoteActivity.class).setup().get();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        runClock();
        // Three flags on and three screens open, so exactly three new requests: one per screen.
        assertEquals(before + 3, NoFill.requests);
        assertEquals(View.GONE, devices.findViewById(R.id.shimmerLayout_main).getVisibility());
        assertEquals(View.GONE, remotes.shimmerLayout.getVisibility());
        assertEquals(View.GONE, language.shimmerLayout.getVisibility());
    }

    /**
     * Clicks the view, runs the clock so a posted start can take place, and returns the class name
     * of the next started activity. If nothing was started, getNextStartedActivity gives null and
     * this throws NullPointerException.
     */
    private static String opened(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        runClock();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void remoteTilesOpenTheirLists() {
        WifiAndIrRemoteActivity hub = Robolectric.buildActivity(WifiAndIrRemoteActivity.class).setup().get();
        // Each call consumes one recorded intent, so the same hub can be clicked again for the
        // next tile.
        assertEquals(WifiRemoteOptionsActivity.class.getName(), opened(hub, R.id.layoutWifiRemotes));
        assertEquals(IrStaticListActivity.class.getName(), opened(hub, R.id.layoutIR));
        WifiRemoteOptionsActivity brands = Robolectric.buildActivity(WifiRemoteOptionsActivity.class).setup().get();
        assertEquals(RokuStaticListActivity.class.getName(), opened(brands, R.id.layoutRokuTv));
        assertEquals(AndroidStaticListActivity.class.getName(), opened(brands, R.id.layoutAndroidTv));
    }

    @Test
    public void samsungAndLgShowTheNewFeaturesDialogWhichGoesBack() {
        WifiRemoteOptionsActivity screen = Robolectric.buildActivity(WifiRemoteOptionsActivity.class).setup().get();
        screen.findViewById(R.id.layoutSamsungTv).performClick();
        // Holds the most recently shown dialog, which the back-to-home button must dismiss.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnBackToHome).performClick();
        assertFalse(dialog.isShowing());
        screen.findViewById(R.id.layoutLgTv).performClick();
        // The Samsung dialog was dismissed, so a showing latest dialog proves the LG tile opened
        // one too.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void collapsibleBannerIsHiddenWhenNoneFills() {
        onWifi();
        // Only the banner flag is set. With Wi-Fi on, the banner is requested, and after the clock
        // runs the no-fill result must leave its container gone.
        new ActivityHelper(app).putBoolean("bannerAd_WifiOptions", true);
        WifiRemoteOptionsActivity screen = Robolectric.buildActivity(WifiRemoteOptionsActivity.class).setup().get();
        runClock();
        assertEquals(View.GONE, screen.findViewById(R.id.bannerAds).getVisibility());
    }
}
