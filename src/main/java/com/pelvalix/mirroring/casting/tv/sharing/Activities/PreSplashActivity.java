/*
 * Startup screen that prepares shared state before SplashActivity. It clears cached ads, loads
 * premium flags from preferences and starts billing setup. It also applies Remote Config settings
 * and starts a fetch whose result goes to RemoteConfigCompleteListener. When a network transport
 * is present it requests consent info and hands the result to ConsentInfoListener with this
 * activity. When there is no network it moves straight to SplashActivity after 1.5 s.
 */
package com.pelvalix.mirroring.casting.tv.sharing.Activities;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.main.handlers.BillingSetupListener;
import app.main.handlers.ConsentFailureListener;
import app.main.handlers.ConsentInfoListener;
import app.main.handlers.RemoteConfigCompleteListener;

import callables.IndexedCallable;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import consent.ConsentRequestParams;

import continuations.IndexedContinuation;

import executor.DirectExecutor;

import fetch.FetchContinuation;

import firebase.AppInstance;

import remoteconfig.ConfigSettings;
import remoteconfig.FetchSuccessContinuation;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;

import base.BaseActivity;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import common.ActivityHelper;
import rb.AppState;

import subscription.PremiumPrefs;

public class PreSplashActivity extends BaseActivity {
    public ActivityHelper lifecycleHelper = new ActivityHelper(PreSplashActivity.this);

    public zzl consentInformation;
    public static final int INITIAL_STATE = 0;

    public PremiumPrefs prefs;

    public AtomicBoolean started = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the window is created with the splash
        // theme.
        setTheme(R.style.splash_theme);
        super.onCreate(savedInstanceState);
        lifecycleHelper.applyLanguage(lifecycleHelper.getLanguage());
        setContentView(R.layout.activity_presplash);

        AppState.launchState = 1;

        prefs = new PremiumPrefs(this);


        // These AppState fields are static and survive for as long as the process does, so each
        // launch clears every cached ad slot before it can be reused.
        AppState.cachedAdSplash = null;
        AppState.languageNativeAd = null;
        AppState.mainNativeAd = null;
        AppState.cachedAdMirror = null;
        AppState.cachedAdBrowser = null;
        AppState.cachedAdMedia = null;
        AppState.cachedAdSettings = null;
        AppState.cachedAdGuide = null;
        AppState.cachedAdExit = null;
        AppState.cachedAdPremium = null;

        // A missing preference reads as false, meaning not premium; AppOpenManager and
        // NextScreenCallback branch on these two flags.
        AppState.isSubscribed = prefs.prefs.getBoolean("PremiumSubscription", false);
        AppState.isPurchased = prefs.prefs.getBoolean("PremiumLifeTime", false);

        com.google.android.gms.measurement.internal.a_2 purchasesUpdatedListener = new com.google.android.gms.measurement.internal.a_2();
        com.android.billingclient.api.a_2  billingClient =
                new com.android.billingclient.api.a_2(this, purchasesUpdatedListener);

        // Billing setup is asynchronous; its result goes to BillingSetupListener, which gets both
        // this activity and the client.
        billingClient.p(new BillingSetupListener(PreSplashActivity.this,billingClient));

        AppInstance firebaseApp = AppInstance.getInstance();
        firebaseApp.ensureActive();

        RemoteConfig remoteConfig = ((RemoteConfigProvider) firebaseApp.components.get(RemoteConfigProvider.class)).get();

        ConfigSettings.Builder configSettingsBuilder = new ConfigSettings.Builder();

        // With an interval of 0, a fetch is never held back by the age of a previously cached
        // result.
        long minimumFetchIntervalInSeconds = 0;
        configSettingsBuilder.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;

        ConfigSettings configSettings = new ConfigSettings(configSettingsBuilder);

        // The settings are applied on the Remote Config executor, so this call returns before they
        // take effect.
        Tasks.call(remoteConfig.executor, new IndexedCallable(1, remoteConfig, configSettings));

        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;

        // The expiration comes from stored fetch metadata under this key and falls back to the
        // handler's default constant when nothing has been stored.
        long cacheExpirationSeconds = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.j);

        // The headers are copied into a new map, so adding the fetch-type header leaves the
        // handler's own map unchanged.
        HashMap<String, String> customHeaders = new HashMap<>(fetchHandler.i);
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        // The chain waits on the handler's task and runs FetchContinuation on executor c. It then
        // runs IndexedContinuation(25) on the calling thread and FetchSuccessContinuation on the
        // Remote Config executor. Each onSuccessTask stage runs only if the previous one
        // succeeded, and the complete listener fires either way.
        fetchHandler.f.b().continueWithTask(fetchHandler.c, new FetchContinuation(fetchHandler, cacheExpirationSeconds, customHeaders)).onSuccessTask(DirectExecutor.INSTANCE, new IndexedContinuation(25)).onSuccessTask(remoteConfig.executor, new FetchSuccessContinuation(remoteConfig)).addOnCompleteListener(new RemoteConfigCompleteListener(PreSplashActivity.this,remoteConfig));



        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        // From API 23 the check needs Wi-Fi, cellular or Ethernet transport on the active network;
        // older devices rely on NetworkInfo.isConnected. A null network or null capabilities
        // counts as offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                isConnected = capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                );
            }
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = networkInfo != null && networkInfo.isConnected();
        }

        if (isConnected) {
            // Consent is requested only when online. The success listener receives this activity,
            // while the failure listener gets no reference to it.
            consentInformation = zzc.zza(this).zzb();
            ConsentRequestParams.Builder consentParamsBuilder = new ConsentRequestParams.Builder();
            consentParamsBuilder.tagForUnderAgeOfConsent = false;
            ConsentRequestParams consentRequestParameters = new ConsentRequestParams(consentParamsBuilder);

            consentInformation.requestConsentInfoUpdate(
                    this,
                    consentRequestParameters,
                    new ConsentInfoListener(this),
                    new ConsentFailureListener()
            );
        } else {
            // Offline launches skip the consent request entirely.
            navigateToSplash();
        }







    }
    /**
     * Left empty so the back key is ignored while startup is running.
     */
    @Override
    public final void onBackPressed() {

    }
    /**
     * Posted on the main looper with a 1500 ms delay; finishing this activity afterwards keeps it
     * out of the back stack behind SplashActivity.
     */
    public final void navigateToSplash() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PreSplashActivity.this, SplashActivity.class);
                startActivity(intent);
                PreSplashActivity.this.finish();
            }
        }, 1500);
    }
}
