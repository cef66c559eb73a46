package ads;

import com.pelvalix.mirroring.casting.tv.sharing.AdsManager.AppOpenManager;

/** Closes the loading dialog and shows the held app-open ad over the current screen. */
public final class ShowOpenAdRunnable implements Runnable {

    public final AppOpenManager manager;

    public ShowOpenAdRunnable(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.loadingDialog != null && manager.loadingDialog.isShowing()) {
            manager.loadingDialog.dismiss();
        }
        if (AppOpenManager.appOpenAd != null && manager.currentActivity != null) {
            AppOpenManager.appOpenAd.show(manager.currentActivity);
        }
    }
}
