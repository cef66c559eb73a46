/*
 * Decides when full-screen ads appear and makes sure the caller's AdCallback runs on every path.
 * An interstitial is loaded ahead into the singleton's interstitialAd, is shown by
 * showInterstitial once AppState.clickCount reaches AppState.interstitialButtonCount, and is
 * reloaded when it closes. The app-open ad is loaded and shown in one step by showOpenAd.
 * FullScreenCallback ties both kinds to the shared AppState flags: it clears fullScreenAdShowing
 * on close or failure and, for interstitials only, resets the click count and preloads the next
 * one.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import rb.AppState;

/**
 * The app's full-screen ads: an interstitial before an action and the app-open ad at launch.
 * The callback runs on every path: after the ad closes, when it fails, when none is loaded,
 * and for premium users.
 */
public final class AdManager {

    /**
     * Created lazily by getInstance; the held interstitial lives on this one object, so every
     * screen shares it.
     */
    public static AdManager instance;

    public InterstitialAd interstitialAd;
    public boolean interstitialLoading;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Either a purchase or a subscription turns ads off: loading returns at once, and showing only
     * counts the click and runs the callback.
     */
    public static boolean isPremium() {
        return AppState.isPurchased || AppState.isSubscribed;
    }

    /** Loads the next interstitial unless one is held or loading. */
    public void loadInterstitial(Context context) {
        // Returns when premium, when an ad is already held, or when a load is in flight, so at
        // most one interstitial request is outstanding.
        if (isPremium() || interstitialAd != null || interstitialLoading) {
            return;
        }
        // Set before the request and cleared in both load callbacks, so a failed load lets the
        // next call try again.
        interstitialLoading = true;
        InterstitialAd.load(context, context.getString(R.string.interstitialId), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialLoading = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialLoading = false;
                    }
                });
    }

    /** Shows the held interstitial once enough clicks have passed, then runs the callback. */
    public void showInterstitial(Activity activity, AdCallback callback) {
        // Example with interstitialButtonCount 3: calls made with clickCount 0, 1 and 2 only count
        // up, request an ad and run the callback; the next call shows the ad if one is held, and
        // closing it resets the count to 0. With no ad held, the click is still counted.
        if (isPremium() || interstitialAd == null || AppState.clickCount < AppState.interstitialButtonCount) {
            AppState.clickCount++;
            loadInterstitial(activity);
            callback.onComplete();
            return;
        }
        // The field is cleared before show, so the same ad is never shown twice and
        // loadInterstitial may fetch the next one.
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenCallback(activity, callback, true));
        AppState.fullScreenAdShowing = true;
        ad.show(activity);
    }

    /**
     * showAd, show and showAdBeforeAction all lead to showInterstitial with the same rules.
     */
    public void showAd(Activity activity, AdCallback callback) {
        showInterstitial(activity, callback);
    }

    public void show(Activity activity, AdCallback callback) {
        showInterstitial(activity, callback);
    }

    public void showAdBeforeAction(Activity activity, AdCallback callback) {
        showInterstitial(activity, callback);
    }

    /** Loads the app-open ad and shows it at once; the callback runs when it closes or fails. */
    public void showOpenAd(Activity activity, AdCallback callback) {
        // Nothing is kept between calls: each call makes a fresh request, and the callback waits
        // until the load ends.
        AppOpenAd.load(activity, activity.getString(R.string.openAdId), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // A screen that is finishing gets no ad, but the callback still runs.
                        if (activity.isFinishing()) {
                            callback.onComplete();
                            return;
                        }
                        ad.setFullScreenContentCallback(new FullScreenCallback(activity, callback, false));
                        AppState.fullScreenAdShowing = true;
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        callback.onComplete();
                    }
                });
    }

    private final class FullScreenCallback extends FullScreenContentCallback {
        private final Activity activity;
        private final AdCallback callback;
        /**
         * True for interstitials, false for app-open ads; only interstitials reset the click count
         * and preload on close.
         */
        private final boolean interstitial;

        FullScreenCallback(Activity activity, AdCallback callback, boolean interstitial) {
            this.activity = activity;
            this.callback = callback;
            this.interstitial = interstitial;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            AppState.fullScreenAdShowing = false;
            if (interstitial) {
                AppState.clickCount = 0;
                loadInterstitial(activity);
            }
            callback.onComplete();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // No click reset or preload on this path, so the click count stays where it was.
            AppState.fullScreenAdShowing = false;
            callback.onComplete();
        }
    }
}
