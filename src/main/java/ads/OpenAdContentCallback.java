/*
 * Keeps AppOpenManager's static ad state in step with the full-screen events of the ads library.
 * Showing sets isShowingAd and AppState.fullScreenAdShowing; closing or failing clears both, drops
 * the held appOpenAd and asks the manager to load another.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pelvalix.mirroring.casting.tv.sharing.AdsManager.AppOpenManager;

import rb.AppState;

/** The app-open ad's full-screen callback: marks it showing, and on close or failure drops it and loads the next. */
public final class OpenAdContentCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public OpenAdContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
        AppState.fullScreenAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dropping the ad first means ShowOpenAdRunnable, which checks appOpenAd for null, cannot
        // show a used ad again.
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AppState.fullScreenAdShowing = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AppState.fullScreenAdShowing = false;
        manager.loadAd();
    }
}
