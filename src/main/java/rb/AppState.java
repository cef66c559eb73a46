package rb;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Process-wide state shared by the screens: premium flags, remote-config values, ad pacing,
 * cached native ads and the display state. One field per meaning.
 */
public final class AppState {

    private AppState() {}

    // Premium: a subscription is owned / the lifetime product is owned.
    public static boolean isSubscribed;
    public static boolean isPurchased;

    // Remote config: which subscription screen (2 = screen 2), the premium prompt on feature
    // clicks (enabled, interval) and its counter (starts at 1).
    public static int subscriptionScreenVariant;
    public static boolean showPremiumScreen;
    public static int premiumScreenInterval;
    public static int featureClickCount = 1;

    // Remote config: native-ad layout (1 = layout 1), call-to-action colour, app-open ad,
    // splash interstitial.
    public static int nativeAdLayoutType;
    public static String nativeAdButtonColor;
    public static boolean appOpenAdEnabled;
    public static boolean splashInterstitialEnabled;

    // Interstitial pacing: clicks since the last interstitial, clicks between interstitials,
    // and the interstitial counter with its saved copy.
    public static int clickCount;
    public static int interstitialButtonCount;
    public static int interstitialCounter;
    public static int savedInterstitialCounter;
    public static boolean fullScreenAdShowing;

    // Native ads kept for reuse by the screens that loaded them.
    public static NativeAd mainNativeAd;
    public static NativeAd supportedDevicesNativeAd;
    public static NativeAd languageNativeAd;
    public static NativeAd androidListNativeAd;
    public static NativeAd irListNativeAd;
    public static NativeAd irRemoteNativeAd;
    public static NativeAd wifiRemoteNativeAd;
    public static NativeAd rokuMainNativeAd;
    public static NativeAd rokuListNativeAd;
    public static NativeAd cachedAdSplash;
    public static NativeAd cachedAdMirror;
    public static NativeAd cachedAdBrowser;
    public static NativeAd cachedAdMedia;
    public static NativeAd cachedAdSettings;
    public static NativeAd cachedAdGuide;
    public static NativeAd cachedAdExit;
    public static NativeAd cachedAdPremium;

    // Display: a second display (TV) is attached.
    public static boolean isDeviceConnected;
    // The viewer/player offer to connect to a TV once per run: cleared when first shown.
    public static boolean showConnectionDialog = true;
    public static int mirroringStartCount;
    public static boolean inMediaFiles;
    public static boolean mediaFilesShown;

    // Launch, exit and rating.
    public static int launchState;
    public static boolean splashStarted;
    public static boolean splashCompleted;
    public static boolean launchPending;
    public static boolean exitRequested;
    public static boolean rateUsRequested;
    public static boolean rateUsAllowed;
}
