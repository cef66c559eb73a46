/*
 * Follows the app's startup chain under Robolectric, starting each activity directly and checking
 * which one it starts next, with the main looper clock advanced by hand so timers and async
 * callbacks run. Routing depends on static AppState fields, remote-config values, owned billing
 * purchases and preferences written through ActivityHelper and PremiumPrefs, so each test seeds
 * these before building an activity. The @After method and the finally blocks undo what the tests
 * touch, including the default Locale, which language choices can change.
 */
package com.pelvalix.mirroring.casting.tv.sharing.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.ads.MobileAds;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.LanguageActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.PreSplashActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.SplashActivity;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import common.ActivityHelper;
import firebase.AppInstance;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import rb.AppState;
import subscription.PremiumPrefs;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

/** The launch: PreSplash → Splash → Language (first run) → subscription screen → Main. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPathTest {

    private final Context app = ApplicationProvider.getApplicationContext();
    private final java.util.Locale initialLocale = java.util.Locale.getDefault();

    @After
    public void resetState() {
        java.util.Locale.setDefault(initialLocale);
        AppState.isSubscribed = false;
        AppState.isPurchased = false;
        AppState.subscriptionScreenVariant = 0;
        AppState.splashInterstitialEnabled = false;
    }

    private static void runClock(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Pops the next started intent and returns its class name, or null when nothing started; each
     * call consumes one intent.
     */
    private static String started(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void offlinePreSplashGoesToSplashAfterTheTimer() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no default network active and no network info, PreSplash takes its offline branch.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        PreSplashActivity pre = Robolectric.buildActivity(PreSplashActivity.class).setup().get();
        // Trace: at 1000 ms nothing has started, by 1600 ms Splash has, so the offline timer ends
        // between the two.
        runClock(1000);
        assertNull(started(pre));
        runClock(600);
        assertEquals(SplashActivity.class.getName(), started(pre));
        assertTrue(pre.isFinishing());
    }

    @Test
    public void onlinePreSplashPassesConsentAndTheAppOpenAdThenGoesToSplash() {
        // Left on the shadow's default network, unlike the offline test, so the run goes through
        // consent and ads initialisation.
        PreSplashActivity pre = Robolectric.buildActivity(PreSplashActivity.class).setup().get();
        runClock(1600);
        assertTrue(pre.consentInformation.canRequestAds());
        assertTrue(MobileAds.initialized);
        assertEquals(SplashActivity.class.getName(), started(pre));
    }

    @Test
    public void remoteConfigValuesReachAppStateAndTheStoredSwitches() {
        // The remote config instance comes from the app's component registry so raw fetched values
        // can be seeded before PreSplash reads them.
        RemoteConfig rc = ((RemoteConfigProvider) AppInstance.getInstance().components.get(RemoteConfigProvider.class)).get();
        // Values are strings as fetched: "2" must arrive as the int variant and "true" as
        // booleans.
        rc.fetchHandler.f.put("remoteConfig_newPremiumEnabled", "2");
        rc.fetchHandler.f.put("remoteConfig_OpenAd", "true");
        rc.fetchHandler.f.put("nativeAd_Main", "true");
        try {
            Robolectric.buildActivity(PreSplashActivity.class).setup();
            runClock(100);
            assertEquals(2, AppState.subscriptionScreenVariant);
            assertTrue(AppState.appOpenAdEnabled);
            // nativeAd_Main is copied into stored preferences, while nativeAd_Languages, never
            // seeded, is stored as false.
            assertTrue(new ActivityHelper(app).getBoolean("nativeAd_Main"));
            assertFalse(new ActivityHelper(app).getBoolean("nativeAd_Languages"));
            // No colour anywhere: the empty fallback.
            assertEquals("", AppState.nativeAdButtonColor);
        } finally {
            // Both the fetched map and the active cache are emptied so the seeded values reach
            // later tests through neither store.
            rc.fetchHandler.f.replace(new java.util.HashMap<>());
            rc.configStore.activeCache.replace(new java.util.HashMap<>());
            AppState.appOpenAdEnabled = false;
        }
    }

    @Test
    public void purchasesAreRestoredAtStartAndAStaleStoredFlagIsCleared() throws Exception {
        // A lifetime flag is stored though no lifetime purchase is owned, so the restore has to
        // clear it.
        new PremiumPrefs(app).setPremiumLifeTime(true);
        // Only a subscription-type purchase is registered as owned.
        a_2.addOwnedPurchase("subs", new Purchase(
                "{\"productId\":\"premium_monthly_package_id\",\"purchaseState\":0,\"purchaseToken\":\"t1\",\"acknowledged\":true}"));
        try {
            Robolectric.buildActivity(PreSplashActivity.class).setup();
            runClock(100);
            // The restore marks the user subscribed in memory and in PremiumPrefs, and clears both
            // lifetime flags.
            assertTrue(AppState.isSubscribed);
            assertTrue(new PremiumPrefs(app).prefs.getBoolean("PremiumSubscription", false));
            assertFalse(AppState.isPurchased);
            assertFalse(new PremiumPrefs(app).prefs.getBoolean("PremiumLifeTime", true));
        } finally {
            // Owned purchases are static, so they are cleared even when an assertion fails.
            a_2.clearOwnedPurchases();
        }
    }

    @Test
    public void splashNeedsThePrivacyTick() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The tick starts on, so one click turns it off; Done then refuses with a toast and starts
        // nothing.
        splash.findViewById(R.id.imageIhaveRead).performClick();
        splash.findViewById(R.id.splasBtn).performClick();
        assertEquals(splash.getString(R.string.Pleasecheckourprivacypolicy), ShadowToast.getTextOfLatestToast());
        assertNull(started(splash));
    }

    @Test
    public void firstRunGoesToTheLanguageScreenOnceThenFinishesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With nothing stored for FirstTimeValueForLanguage, this run counts as the first.
        splash.findViewById(R.id.splasBtn).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // notFromSplas false tells the language screen it is part of the launch.
        assertFalse(next.getBooleanExtra("notFromSplas", true));
        // The first-run flag is cleared straight away, so a later launch skips the language
        // screen.
        assertFalse(new ActivityHelper(app).getBoolean("FirstTimeValueForLanguage"));
        // The splash finishes only after a delay, checked once 1100 ms have run.
        runClock(1100);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunsGoToTheSubscriptionScreenOrMainByPremiumAndVariant() {
        // Marking the language as already chosen sends the splash past the language screen.
        new ActivityHelper(app).putBoolean("FirstTimeValueForLanguage", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.splasBtn).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SubscriptionScreenActivity_1.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("checkActivity"));

        // Variant 2 selects the second subscription screen; isPurchased, set next, overrides both
        // and goes straight to Main.
        AppState.subscriptionScreenVariant = 2;
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.splasBtn).performClick();
        assertEquals(SubscriptionScreenActivity_2.class.getName(), started(splash));

        AppState.isPurchased = true;
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.splasBtn).performClick();
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void splashInterstitialPathRoutesTheSameWay() {
        AppState.splashInterstitialEnabled = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.splasBtn).performClick();
        runClock(100);
        // With the interstitial switch on, a first run still ends on the language screen once the
        // clock has run.
        assertEquals(LanguageActivity.class.getName(), started(splash));
    }

    @Test
    public void firstRunLanguageChoiceIsSavedAndTheLaunchGoesOn() {
        // notFromSplas false puts the language screen in launch mode, where Done carries on to the
        // subscription screen.
        Intent start = new Intent(app, LanguageActivity.class).putExtra("notFromSplas", false);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, start).setup().get();
        android.widget.RadioGroup list = language.findViewById(R.id.languageList);
        list.getChildAt(3).performClick();  // French
        language.findViewById(R.id.btnLanguageDone).performClick();
        // The choice is stored twice: the language code through ActivityHelper and the display
        // name in the Screen Mirror preferences file.
        assertEquals("fr", new ActivityHelper(app).getLanguage());
        assertEquals("French", app.getSharedPreferences("Screen Mirror", 0).getString("selectedLangName", null));
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(SubscriptionScreenActivity_1.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("checkActivity"));
        assertTrue(language.isFinishing());
    }

    @Test
    public void languageFromHomeRestartsHomeAndBackReturns() {
        Intent start = new Intent(app, LanguageActivity.class).putExtra("notFromSplas", true);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, start).setup().get();
        // From the home entry, back only finishes the screen and starts nothing.
        language.findViewById(R.id.imgBack).performClick();
        assertNull(started(language));
        assertTrue(language.isFinishing());

        language = Robolectric.buildActivity(LanguageActivity.class, start).setup().get();
        ((android.widget.RadioGroup) language.findViewById(R.id.languageList)).getChildAt(2).performClick();  // Spanish
        language.findViewById(R.id.btnLanguageDone).performClick();
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP lets the restarted home replace the old one in the task instead
        // of stacking on top of it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Building Main from that intent shows the saved name in the drawer and the Spanish locale
        // applied to its resources.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Spanish", ((android.widget.TextView) home.findViewById(R.id.tvLanguagesSelectedDrawer)).getText().toString());
        assertEquals("es", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void subscriptionScreenCrossFromSplashOpensHome() {
        Intent start = new Intent(app, SubscriptionScreenActivity_1.class).putExtra("checkActivity", "SplashActivity");
        SubscriptionScreenActivity_1 screen = Robolectric.buildActivity(SubscriptionScreenActivity_1.class, start).setup().get();
        // Coming from the splash, closing the subscription screen continues to home after a short
        // delay, so the clock runs first.
        screen.findViewById(R.id.premiumCross).performClick();
        runClock(500);
        assertEquals(MainActivity.class.getName(), started(screen));
    }
}
