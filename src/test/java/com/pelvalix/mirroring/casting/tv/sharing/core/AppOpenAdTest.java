/*
 * Drives AppOpenManager.onStart against a real activity, once with no ad held and once with a
 * prepared HeldAd placed in the manager's static slot. appOpenAd, isShowingAd and the AppState
 * flags are static and shared by every test, so the @After method returns each to its off value
 * and no ad or subscription leaks into the next test. The main looper clock is advanced by hand,
 * so posted delays such as the loading dialog before the ad only run when a test calls runClock.
 */
package com.pelvalix.mirroring.casting.tv.sharing.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.HowToUseScreenMirror;
import com.pelvalix.mirroring.casting.tv.sharing.AdsManager.AppOpenManager;
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI.Uz_MyApp;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import rb.AppState;

/** The app-open ad when the app comes to the foreground (AppOpenManager.onStart). */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    /** An ad that records where it was shown. */
    static final class HeldAd extends AppOpenAd {
        /**
         * The manager sets this through setFullScreenContentCallback, and the test later calls it
         * directly to act out the user closing the ad.
         */
        FullScreenContentCallback callback;
        Activity shownOn;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shownOn = activity;
            // Reports the ad as on screen at once, so the manager's shown-callback runs inside
            // show() itself.
            callback.onAdShowedFullScreenContent();
        }
    }

    @After
    public void reset() {
        AppState.appOpenAdEnabled = false;
        AppState.isSubscribed = false;
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
    }

    /**
     * Idles the Robolectric main looper for the given virtual time and runs every task posted
     * within it; nothing really sleeps.
     */
    private static void runClock(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void withoutAHeldAdTheForegroundLoadsOneAndPremiumSkipsIt() {
        AppState.appOpenAdEnabled = true;
        Activity screen = Robolectric.buildActivity(HowToUseScreenMirror.class).setup().get();
        AppOpenManager manager = new AppOpenManager((Uz_MyApp) screen.getApplication());
        // NoFill.requests is read as a request counter: a rise after onStart shows a load was
        // asked for, and appOpenAd staying null shows nothing filled.
        int before = NoFill.requests;
        manager.onStart();
        runClock(100);
        assertTrue(NoFill.requests > before);
        assertNull(AppOpenManager.appOpenAd);

        // With isSubscribed set, a second foreground must request nothing, so the counter stays at
        // the value read just before.
        AppState.isSubscribed = true;
        int again = NoFill.requests;
        manager.onStart();
        runClock(100);
        assertTrue(NoFill.requests == again);
    }

    @Test
    public void aHeldAdIsShownAfterTheLoadingDialogAndDroppedWhenClosed() {
        AppState.appOpenAdEnabled = true;
        Activity screen = Robolectric.buildActivity(HowToUseScreenMirror.class).setup().get();
        AppOpenManager manager = new AppOpenManager((Uz_MyApp) screen.getApplication());
        // The manager shows the ad on currentActivity, so it is pointed at the built screen that
        // shownOn is later compared with.
        manager.currentActivity = screen;
        HeldAd ad = new HeldAd();
        AppOpenManager.appOpenAd = ad;
        // loadTime is stamped with the current time, which gives the held ad a load age of zero.
        manager.loadTime = System.currentTimeMillis();

        manager.onStart();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // 1100 ms of virtual time lets the loading dialog's delay pass; by then the dialog is gone
        // and the ad has been shown.
        runClock(1100);
        assertFalse(loading.isShowing());
        assertSame(screen, ad.shownOn);
        assertTrue(AppOpenManager.isShowingAd);

        // Acting out the close must clear both showing flags and drop the held ad.
        ad.callback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isShowingAd);
        assertFalse(AppState.fullScreenAdShowing);
        assertNull(AppOpenManager.appOpenAd);
    }
}
