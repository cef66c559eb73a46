/*
 * Checks the start and stop mirroring screens: which settings intent each button starts, the
 * fallback from the Wi-Fi display settings to the cast settings and then to a toast, the Wi-Fi
 * requirement, and that the screens finish after acting. Only the shadow package manager's resolve
 * info decides which settings actions can start. The start counter in AppState is compared with
 * its value at entry rather than reset.
 */
package com.pelvalix.mirroring.casting.tv.sharing.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import androidx.test.core.app.ApplicationProvider;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StopScreenMirroringActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import rb.AppState;

@RunWith(RobolectricTestRunner.class)
public class MirroringScreensTest {

  @Test
  public void startOnWifiOpensTheWifiDisplaySettings() {
    MediaTestSupport.wifiOn();
    // The counter is static and earlier tests in the process may already have raised it, so only
    // an increase of one is asserted.
    int before = AppState.mirroringStartCount;
    StartScreenMirroringActivity activity =
        Robolectric.buildActivity(StartScreenMirroringActivity.class).setup().get();
    activity.startMirroringButton.performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", started.getAction());
    assertEquals(before + 1, AppState.mirroringStartCount);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void startFallsBackToCastSettingsThenToAToast() {
    MediaTestSupport.wifiOn();
    Application app = ApplicationProvider.getApplicationContext();
    // With checkActivities(true), starting an intent that no activity resolves fails. The Wi-Fi
    // display settings action has nothing registered, so the screen must fall back.
    shadowOf(app).checkActivities(true);
    // Registers a settings activity for the cast settings action, so it is the only one of the two
    // actions that resolves.
    ResolveInfo cast = new ResolveInfo();
    cast.activityInfo = new ActivityInfo();
    cast.activityInfo.packageName = "com.android.settings";
    cast.activityInfo.name = "CastSettings";
    shadowOf(app.getPackageManager())
        .addResolveInfoForIntent(new Intent("android.settings.CAST_SETTINGS"), cast);

    StartScreenMirroringActivity activity =
        Robolectric.buildActivity(StartScreenMirroringActivity.class).setup().get();
    activity.startMirroringButton.performClick();
    assertEquals("android.settings.CAST_SETTINGS",
        shadowOf(activity).getNextStartedActivity().getAction());

    // Removing it leaves neither action resolvable: the new screen starts nothing and shows the
    // unsupported toast.
    shadowOf(app.getPackageManager())
        .removeResolveInfosForIntent(new Intent("android.settings.CAST_SETTINGS"), "com.android.settings");
    StartScreenMirroringActivity second =
        Robolectric.buildActivity(StartScreenMirroringActivity.class).setup().get();
    second.startMirroringButton.performClick();
    assertNull(shadowOf(second).getNextStartedActivity());
    assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void startWithoutWifiAsksForWifi() {
    // wifiOn is not called, so the active network stays Robolectric's mobile default.
    StartScreenMirroringActivity activity =
        Robolectric.buildActivity(StartScreenMirroringActivity.class).setup().get();
    activity.startMirroringButton.performClick();
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals("Connect to WIFI first!", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void stopDisconnectOpensTheSettingsAndKeepConnectedCloses() {
    MediaTestSupport.wifiOn();
    StopScreenMirroringActivity activity =
        Robolectric.buildActivity(StopScreenMirroringActivity.class).setup().get();
    // Disconnect opens the Wi-Fi display settings and then finishes.
    activity.disconnectButton.performClick();
    assertEquals("android.settings.WIFI_DISPLAY_SETTINGS",
        shadowOf(activity).getNextStartedActivity().getAction());
    assertTrue(activity.isFinishing());

    StopScreenMirroringActivity keep =
        Robolectric.buildActivity(StopScreenMirroringActivity.class).setup().get();
    keep.keepConnectedButton.performClick();
    // Keep connected starts nothing. The 100 ms looper run lets a posted finish happen before the
    // check.
    MediaTestSupport.runFor(100);
    assertNull(shadowOf(keep).getNextStartedActivity());
    assertTrue(keep.isFinishing());
  }
}
