/*
 * Exercises MainActivity under Robolectric by clicking its views and reading the intent each click
 * starts, with helpers that fake Wi-Fi, advance the main looper and draw frames for the drawer
 * animation. Static AppState fields such as the premium gate counters, the device-connected flag
 * and the cached native ad are shared by every test, so the @After method restores them. The ad
 * and update paths run on test doubles: a NativeAd subclass handed straight to
 * DispatchingCallback, a request counter for unfilled loads, and a FakeAppUpdateManager swapped
 * into the activity.
 */
package com.pelvalix.mirroring.casting.tv.sharing.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import app.transport.DispatchingCallback;
import kotlin.jvm.internal.Ref;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.HowToUseScreenMirror;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.LanguageActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.SupportedDevicesActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.WifiAndIrRemoteActivity;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities.HowToUseTv;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesManager_Activity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaFilesActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StopScreenMirroringActivity;
import com.pelvalix.mirroring.casting.tv.sharing.WebBrowsers.WebBrowserActivity;
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI.Uz_WebMirroringactivity;
import common.ActivityHelper;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import rb.AppState;

/** The home screen: tiles, premium gate, drawer, rating and exit dialogs, status, ads, update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Application context, used for system services and for ActivityHelper preferences, so values
     * written here are seen by activities built afterwards.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    /**
     * featureClickCount goes back to 1, not 0, the same start the premium gate test sets, so tile
     * taps in other tests never meet a stale count.
     */
    @After
    public void resetState() {
        AppState.showPremiumScreen = false;
        AppState.premiumScreenInterval = 0;
        AppState.featureClickCount = 1;
        AppState.isDeviceConnected = false;
        AppState.mainNativeAd = null;
        AppState.nativeAdButtonColor = null;
    }

    /**
     * Makes the active network report Wi-Fi transport; without this the remote tile shows the
     * no-Wi-Fi overlay instead of opening its screen.
     */
    private void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * setup() runs create, start, resume and makes the activity visible, so views can be found and
     * the window is laid out.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void runClock(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks, lets 500 ms of virtual time run so delayed navigation fires, then pops the next
     * started intent, which is null when nothing started; intents are popped in order, so each tap
     * must be read before the next.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        runClock(500);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The drawer slides in on drawn frames: draw the window while the clock runs on. */
    private static void drawFrames(Activity activity) {
        // The decor view has a size only after setup() lays it out; a zero width or height would
        // make createBitmap throw.
        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms give about 960 ms of virtual time, and each draw lets the drawer step
        // its slide, enough for it to finish.
        for (int i = 0; i < 60; i++) {
            runClock(16);
            root.draw(canvas);
        }
    }

    /**
     * Only explicit intents reach this; an implicit one has no component and would fail with a
     * NullPointerException.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        // Wi-Fi is faked first so the remote tile navigates instead of showing the overlay.
        onWifi();
        MainActivity home = home();
        assertEquals(WifiAndIrRemoteActivity.class.getName(), target(tap(home, R.id.layoutTvRemote)));
        // The three media tiles share MediaFilesActivity and differ only in the fileType extra.
        Intent images = tap(home, R.id.layoutImages);
        assertEquals(MediaFilesActivity.class.getName(), target(images));
        assertEquals("Images", images.getStringExtra("fileType"));
        assertEquals("Videos", tap(home, R.id.layoutVideos).getStringExtra("fileType"));
        assertEquals("Audios", tap(home, R.id.layoutAudios).getStringExtra("fileType"));
        assertEquals(GamesManager_Activity.class.getName(), target(tap(home, R.id.layoutGames)));
        assertEquals(Uz_WebMirroringactivity.class.getName(), target(tap(home, R.id.layoutWebMirroring)));
        assertEquals(WebBrowserActivity.class.getName(), target(tap(home, R.id.layoutWebBrowsers)));
        assertEquals(SupportedDevicesActivity.class.getName(), target(tap(home, R.id.layoutSupportedDevices)));
        // checkActivity differs by entry point: Choose_tv_type from this badge, the tile name from
        // the premium gate, Drawer from the drawer item.
        Intent premium = tap(home, R.id.lottiePremium);
        assertEquals(SubscriptionScreenActivity_1.class.getName(), target(premium));
        assertEquals("Choose_tv_type", premium.getStringExtra("checkActivity"));
        Intent language = tap(home, R.id.imageLanguage);
        assertEquals(LanguageActivity.class.getName(), target(language));
        // notFromSplas true marks the home entry; LaunchPathTest shows the language screen then
        // restarts home instead of carrying on the launch.
        assertTrue(language.getBooleanExtra("notFromSplas", false));
        // Both the mirroring icon and the connection row lead to the start screen while no second
        // display is present.
        assertEquals(StartScreenMirroringActivity.class.getName(), target(tap(home, R.id.imageMirroring)));
        assertEquals(StartScreenMirroringActivity.class.getName(), target(tap(home, R.id.layoutDeviceConnection)));
    }

    @Test
    public void premiumGateOpensTheSubscriptionScreenWhenTheCountReachesTheInterval() {
        // Trace with interval 2 and count 1: the first Videos tap opens media files, the second
        // reaches the interval and opens the subscription screen with "Videos" as checkActivity,
        // the count drops back to 1, and the next Images tap opens normally again.
        AppState.showPremiumScreen = true;
        AppState.premiumScreenInterval = 2;
        AppState.featureClickCount = 1;
        MainActivity home = home();
        assertEquals(MediaFilesActivity.class.getName(), target(tap(home, R.id.layoutVideos)));
        Intent gate = tap(home, R.id.layoutVideos);
        assertEquals(SubscriptionScreenActivity_1.class.getName(), target(gate));
        assertEquals("Videos", gate.getStringExtra("checkActivity"));
        assertEquals(1, AppState.featureClickCount);
        assertEquals(MediaFilesActivity.class.getName(), target(tap(home, R.id.layoutImages)));
    }

    @Test
    public void withoutWifiTheRemoteTileShowsTheOverlayWhoseButtonOpensWifiSettings() {
        // No onWifi here, so the shadow network has no Wi-Fi transport and the remote tile is
        // blocked.
        MainActivity home = home();
        View overlay = home.findViewById(R.id.no_wifi_error_overlay);
        tap(home, R.id.layoutTvRemote);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Back while the overlay is visible hides it.
        home.onBackPressed();
        assertEquals(View.GONE, overlay.getVisibility());
        tap(home, R.id.layoutTvRemote);
        // The overlay's button both opens the system Wi-Fi settings and hides the overlay, checked
        // right after.
        assertEquals("android.settings.WIFI_SETTINGS", tap(home, R.id.uz_no_wifi_error_button).getAction());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void drawerItemsOpenTheirTargets() {
        MainActivity home = home();
        // isDrawerOpen only turns true once the slide completes, so frames are drawn before the
        // check in each direction.
        tap(home, R.id.imageMenu);
        drawFrames(home);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        home.onBackPressed();
        drawFrames(home);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        // The items are clicked with the drawer shut, which works because performClick does not
        // need the view on screen.
        assertEquals(HowToUseScreenMirror.class.getName(), target(tap(home, R.id.tvScreenMirroringDrawer)));
        assertEquals(HowToUseTv.class.getName(), target(tap(home, R.id.tvRemoteDrawer)));
        assertEquals(SupportedDevicesActivity.class.getName(), target(tap(home, R.id.tvSupportedDevicesDrawer)));
        assertEquals("Drawer", tap(home, R.id.layoutPremiumDrawer).getStringExtra("checkActivity"));
        assertEquals(LanguageActivity.class.getName(), target(tap(home, R.id.layoutLanguagesDrawer)));
        // Feedback and share are wrapped in a chooser, so the real intent is read from
        // EXTRA_INTENT.
        Intent feedback = tap(home, R.id.tvFeedbackDrawer);
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mailto: selector limits the chooser to email apps while the outer intent stays
        // ACTION_SEND.
        assertEquals("mailto:", mail.getSelector().getDataString());
        Intent share = tap(home, R.id.tvShareDrawer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));
        assertEquals(Intent.ACTION_VIEW, tap(home, R.id.tvPrivacyPolicyDrawer).getAction());
    }

    @Test
    public void ratingDialogSendsLowRatingsToMailAndHighOnesToTheStore() {
        MainActivity home = home();
        // img_bad then Done: a low rating opens a mail chooser, closes the dialog and stores
        // showRateUs as false.
        tap(home, R.id.tvRateDrawer);
        Dialog rating = ShadowAlertDialog.getLatestAlertDialog();
        rating.findViewById(R.id.img_bad).performClick();
        rating.findViewById(R.id.btnDone).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertFalse(rating.isShowing());
        assertFalse(new ActivityHelper(home).getBoolean("showRateUs"));

        tap(home, R.id.tvRateDrawer);
        rating = ShadowAlertDialog.getLatestAlertDialog();
        rating.findViewById(R.id.img_great).performClick();
        rating.findViewById(R.id.btnDone).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsTheExitDialogNoDismissesYesCloses() {
        MainActivity home = home();
        // With no overlay or drawer open, back shows the exit dialog rather than closing.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.no).performClick();
        // The clock runs so any posted dismissal or finish has happened before the checks.
        runClock(500);
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        runClock(500);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aSecondDisplayShowsAsConnectedAndTheIconOpensStop() {
        // The display is added before the activity is built, so setup sees a second screen and
        // reports mirroring as connected; the qualifier string only sets the new display's size.
        ShadowDisplayManager.addDisplay("w720dp-h1280dp");
        MainActivity home = home();
        assertEquals(home.getString(R.string.DeviceIsConnected),
                ((TextView) home.findViewById(R.id.textViewDeviceConnection1)).getText().toString());
        assertTrue(AppState.isDeviceConnected);
        // With a display connected, the mirroring icon opens the stop screen instead of the start
        // screen.
        assertEquals(StopScreenMirroringActivity.class.getName(), target(tap(home, R.id.imageMirroring)));
    }

    @Test
    public void nativeAdSlotAsksForAnAdAndHidesTheShimmerWhenNoneFills() {
        onWifi();
        // The nativeAd_Main preference switches the home ad slot on; it is written before home()
        // so setup reads it.
        new ActivityHelper(app).putBoolean("nativeAd_Main", true);
        int before = NoFill.requests;
        MainActivity home = home();
        runClock(100);
        // Exactly one request is made, and with no fill the shimmer placeholder is hidden rather
        // than left running.
        assertEquals(before + 1, NoFill.requests);
        assertEquals(View.GONE, home.findViewById(R.id.shimmerLayoutMain).getVisibility());
    }

    /** An ad as the SDK would hand it over. */
    static final class LoadedAd extends NativeAd {
        /**
         * Only headline, body, call to action and star rating carry values; the rest return null,
         * so binding has to cope with an absent icon, media, price, store and advertiser.
         */
        @Override public String getHeadline() { return "Loaded ad"; }
        @Override public String getBody() { return "Body"; }
        @Override public String getCallToAction() { return "Install"; }
        @Override public Image getIcon() { return null; }
        @Override public String getPrice() { return null; }
        @Override public String getStore() { return null; }
        @Override public Double getStarRating() { return 4.5; }
        @Override public String getAdvertiser() { return null; }
        @Override public MediaContent getMediaContent() { return null; }
        @Override public void destroy() { }
    }

    @Test
    public void aLoadedNativeAdFillsTheHomeSlotAndTheExitDialogReusesIt() {
        onWifi();
        new ActivityHelper(app).putBoolean("nativeAd_Main", true);
        AppState.nativeAdButtonColor = "#F68623";
        MainActivity home = home();
        // The ad view is inflated from the medium layout and handed over in a Kotlin Ref, the
        // holder DispatchingCallback takes it from.
        NativeAdView adView = (NativeAdView) home.getLayoutInflater().inflate(R.layout.native_ad_medium2, null);
        Ref.ObjectRef<NativeAdView> holder = new Ref.ObjectRef<>();
        holder.element = adView;
        // Calling onNativeAdLoaded directly delivers LoadedAd as if a load had succeeded, with no
        // network involved.
        new DispatchingCallback(7, home, holder).onNativeAdLoaded(new LoadedAd());
        // The inflated view becomes the slot's first child, gets the ad's headline, and the
        // shimmer is hidden.
        assertSame(adView, home.adPlaceholder.getChildAt(0));
        assertEquals("Loaded ad", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, home.shimmerLayout.getVisibility());

        // The exit dialog shows the same loaded ad: its slot holds exactly one child with the same
        // headline.
        home.onBackPressed();
        android.widget.FrameLayout exitSlot = ShadowDialog.getLatestDialog().findViewById(R.id.fl_adplaceholder_exit);
        assertEquals(1, exitSlot.getChildCount());
        assertEquals("Loaded ad", ((TextView) exitSlot.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void anAvailableUpdateStartsTheUpdateFlowOnResume() {
        // The controller is kept so the activity can be paused and resumed after the fake update
        // manager is swapped in.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(home);
        // Offers an update with version code 2 to be installed through the immediate flow.
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        home.appUpdateManager = updates;
        // The swap happens after setup, so only this second resume sees the fake, and it must open
        // the immediate flow.
        controller.pause().resume();
        runClock(100);
        assertTrue(updates.isImmediateFlowVisible());
    }
}
