/*
 * Applies a finished remote-config fetch. When the task succeeded, it reads each key from
 * RemoteConfig and writes it either into static AppState fields or, through the activity's
 * lifecycleHelper, into stored booleans under the same key names. A failed task changes nothing,
 * so earlier values stay in effect. The native ad button color is resolved last, from the config
 * store's caches.
 */
package app.main.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.PreSplashActivity;
import remoteconfig.RemoteConfig;
import ga.ConfigStore;
import rb.AppState;

/**
 * Copies remote-config values into {@link AppState} and into the activity's
 * stored settings once the remote-config task succeeds.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {

    public final PreSplashActivity activity;
    public final RemoteConfig remoteConfig;

    public RemoteConfigCompleteListener(PreSplashActivity activity, RemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {

            // Long values are narrowed with (int), so a value beyond int range wraps; for example,
            // 4294967297 becomes 1.
            AppState.interstitialCounter = (int) remoteConfig.getLong("remoteConfig_interstitialCounter");
            // Both counters start from the same key, and the saved copy is what the splash click
            // copies back into interstitialCounter.
            AppState.savedInterstitialCounter = (int) remoteConfig.getLong("remoteConfig_interstitialCounter");
            AppState.premiumScreenInterval = (int) remoteConfig.getLong("remoteConfig_premiumScreenCounter");
            AppState.splashInterstitialEnabled = remoteConfig.getBoolean("remoteConfig_splashInterstitialEnabled");
            // ClickActionListener opens the second premium screen only when this value equals 2.
            AppState.subscriptionScreenVariant = (int) remoteConfig.getLong("remoteConfig_newPremiumEnabled");
            AppState.interstitialButtonCount = (int) remoteConfig.getLong("remoteButtons_IntertitialCount");
            AppState.nativeAdLayoutType = (int) remoteConfig.getLong("nativeAdLayoutValue");
            AppState.showPremiumScreen = remoteConfig.getBoolean("remoteConfig_ShowPremium_OnClicks");

            // Each stored key repeats its remote key word for word, so renaming only one side
            // breaks the link between them.
            activity.lifecycleHelper.putBoolean("webMirroringInterstitialEnabled", remoteConfig.getBoolean("webMirroringInterstitialEnabled"));
            activity.lifecycleHelper.putBoolean("supportedDevicesInterstitialEnabled", remoteConfig.getBoolean("supportedDevicesInterstitialEnabled"));
            activity.lifecycleHelper.putBoolean("webBrowsersInterstitialEnabled", remoteConfig.getBoolean("webBrowsersInterstitialEnabled"));

            activity.lifecycleHelper.putBoolean("nativeAd_Main", remoteConfig.getBoolean("nativeAd_Main"));
            activity.lifecycleHelper.putBoolean("nativeAd_Languages", remoteConfig.getBoolean("nativeAd_Languages"));
            activity.lifecycleHelper.putBoolean("nativeAd_Ir_List", remoteConfig.getBoolean("nativeAd_Ir_List"));
            activity.lifecycleHelper.putBoolean("nativeAd_Android_List", remoteConfig.getBoolean("nativeAd_Android_List"));
            activity.lifecycleHelper.putBoolean("nativeAd_Roku_List", remoteConfig.getBoolean("nativeAd_Roku_List"));
            activity.lifecycleHelper.putBoolean("nativeAd_RokuTvRemote", remoteConfig.getBoolean("nativeAd_RokuTvRemote"));
            activity.lifecycleHelper.putBoolean("nativeAd_AndroidTvRemote", remoteConfig.getBoolean("nativeAd_AndroidTvRemote"));
            activity.lifecycleHelper.putBoolean("nativeAd_IrTvRemote", remoteConfig.getBoolean("nativeAd_IrTvRemote"));
            activity.lifecycleHelper.putBoolean("nativeAd_SupportedDevices", remoteConfig.getBoolean("nativeAd_SupportedDevices"));
            activity.lifecycleHelper.putBoolean("nativeAd_Wifi_Ir", remoteConfig.getBoolean("nativeAd_Wifi_Ir"));

            activity.lifecycleHelper.putBoolean("bannerAd_WifiOptions", remoteConfig.getBoolean("bannerAd_WifiOptions"));
            activity.lifecycleHelper.putBoolean("bannerAd_ImageVideosAudios", remoteConfig.getBoolean("bannerAd_ImageVideosAudios"));
            // Set after the stored flags and before the color lookup; the order of these writes
            // does not matter, since none of them reads another.
            AppState.appOpenAdEnabled = remoteConfig.getBoolean("remoteConfig_OpenAd");

            // Active value first (notifying listeners), then the default, else an empty string
            ConfigStore configStore = remoteConfig.configStore;
            String buttonColor = ConfigStore.getCachedString(configStore.activeCache, "nativeAdButtonColor");
            if (buttonColor != null) {
                // Listeners are notified only when the active cache holds the value; the default
                // fallback and the empty fallback notify no one.
                configStore.notifyListeners(ConfigStore.getCachedConfigs(configStore.activeCache), "nativeAdButtonColor");
            } else {
                buttonColor = ConfigStore.getCachedString(configStore.defaultCache, "nativeAdButtonColor");
                if (buttonColor == null) {
                    ConfigStore.logMissingValue("nativeAdButtonColor", "String");
                    // The empty-string fallback keeps buttonColor non-null, so
                    // AppState.nativeAdButtonColor is never null after a successful fetch.
                    buttonColor = "";
                }
            }
            AppState.nativeAdButtonColor = buttonColor;

        }
    }
}
