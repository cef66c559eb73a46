/*
 * Loads and shows app-open ads for non-premium users. It registers itself for activity callbacks,
 * to track the current activity, and for process lifecycle events, which
 * AppOpenManager_LifecycleAdapter forwards as onStart. On each process start it either shows a
 * cached ad or tries to load one. Showing puts up a full-screen loading dialog on the current
 * activity and posts ShowOpenAdRunnable one second later.
 */
package com.pelvalix.mirroring.casting.tv.sharing.AdsManager;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI.Uz_MyApp;

import java.util.Date;

import ads.OpenAdContentCallback;
import ads.ShowOpenAdRunnable;

import rb.AppState;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final Uz_MyApp app;
    /**
     * This field is static, so every instance shares the same cached ad and its expiry is judged
     * by the loadTime of whichever instance checks it.
     */
    public static AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public Activity currentActivity;

    public static boolean isShowingAd = false;
    public static boolean mainActivityClosed = false;
    public long loadTime = 0;
    public Dialog loadingDialog;

    public ImageView loadingIcon;

    public AppOpenManager(Uz_MyApp app) {
        this.app = app;
        // Registration happens in the constructor, so an instance starts tracking activities and
        // process starts as soon as it is built.
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Nothing is loaded while a fresh ad is cached or for subscribed or lifetime users.
        if (!isAdAvailable() && !AppState.isSubscribed && !AppState.isPurchased) {

            loadCallback =
                    new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd ad) {
                            appOpenAd = ad;
                            // The load time is stamped here so isAdAvailable can expire the ad
                            // four hours later.
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failure only logs; the next process start calls loadAd again
                            // through onStart's else branch.
                            Log.d("AppOpenManager", "failed to load");
                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            com.google.android.gms.ads.appopen.AppOpenAd.load(
                    app, app.getResources().getString(R.string.openAdId), request,
                    1, loadCallback);
        }
    }

    public final boolean isAdAvailable() {

        // The age limit is 1000*60*60*4 = 14,400,000 ms, or four hours. For example, an ad loaded
        // 3 h ago is usable, while one loaded 5 h ago is not and will be reloaded.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < (1000 * 60 * 60 * 4);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Premium users never see the ad, and neither does anyone while the remote switch
        // appOpenAdEnabled is off.
        if (AppState.isSubscribed || AppState.isPurchased || !AppState.appOpenAdEnabled) {
            return;
        }

        if (!isShowingAd && isAdAvailable()) {
            // While another full-screen ad is showing neither branch runs, so there is no show and
            // no reload.
            if (!AppState.fullScreenAdShowing) {

                OpenAdContentCallback fullScreenContentCallback = new OpenAdContentCallback(this);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

                //show loading dialog for open ad.
                loadingDialog = new Dialog(currentActivity);
                // The dialog is built on currentActivity, which onActivityStarted or
                // onActivityResumed must already have set.
                loadingDialog.setContentView(R.layout.loading_open_ad_layout);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();

                loadingIcon = loadingDialog.findViewById(R.id.icon_animation);

                // Passing -1 for both dimensions makes the dialog window fill the screen.
                loadingDialog.getWindow().setLayout(-1, -1);

                Animation blinkAnimation =
                        AnimationUtils.loadAnimation(currentActivity, R.anim.open_ad_anim);
                loadingIcon.startAnimation(blinkAnimation);

                new Handler().postDelayed(new ShowOpenAdRunnable(this), 1000);

            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // When isShowingAd is true but an ad is still cached, loadAd returns without loading.
            loadAd();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {


    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The dialog is dismissed when an activity stops, so it does not outlive its window; any
        // exception from dismissing is ignored.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, and the next start or resume sets it again.
        currentActivity = null;
    }
}
