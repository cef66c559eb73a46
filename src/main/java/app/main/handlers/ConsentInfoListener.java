/*
 * Runs after consent information updates. It continues at once when ads may already be requested;
 * otherwise it loads the consent form with the same dismissal handler. That handler starts app
 * setup only when canRequestAds is true and the started flag was still false, so setup runs at
 * most once however often it is called. Paying users go straight to splash. Others get MobileAds
 * initialized and an app-open ad whose AppOpenAdCallback also leads to splash.
 */
package app.main.handlers;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.PreSplashActivity;
import com.pelvalix.mirroring.casting.tv.sharing.AdsManager.AppOpenManager;
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI.Uz_MyApp;
import l8.ConsentForm;
import l8.ConsentInfo;
import ads.AdManager;
import rb.AppState;

/**
 * Shows the consent form when needed and, once ads may be requested,
 * starts the ad setup a single time.
 */
public final class ConsentInfoListener implements ConsentInfo.UpdateSuccessListener {

    public final PreSplashActivity activity;

    public ConsentInfoListener(PreSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        PreSplashActivity consentActivity = activity;
        ConsentForm.ConsentFormCallback dismissCallback = new ConsentForm.ConsentFormCallback() {
            @Override
            public void onFormDismissed() {
                // If consent still forbids ads after dismissal, nothing starts from here. Because
                // of short-circuiting, getAndSet is never reached, so started stays unchanged.
                if (activity.consentInformation.canRequestAds()
                        && !activity.started.getAndSet(true)) {

                    if (AppState.isPurchased || AppState.isSubscribed) {
                        activity.navigateToSplash();
                    } else {
                        AdManager.getInstance();
                        MobileAds.initialize(activity);
                        AdManager.getInstance().showOpenAd(
                                activity,
                                new AppOpenAdCallback(activity));
                    }

                    // Created on both the paid path and the ad path, using the application
                    // instance.
                    new AppOpenManager(Uz_MyApp.instance);
                }
            }
        };
        // Continue at once when ads may already be requested, otherwise load the consent form first
        if (zzc.zza(consentActivity).zzb().canRequestAds()) {
            dismissCallback.onFormDismissed();
        } else {
            zzbq formLoader = zzc.zza(consentActivity).zzc();
            zzct.zza();
            // Both wrappers are built around dismissCallback, so the loader's outcomes lead back
            // into the same once-only check.
            formLoader.zzb(new zzbg(consentActivity, dismissCallback), new zzbh(dismissCallback));
        }
    }
}
