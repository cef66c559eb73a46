/*
 * Routes main-screen menu taps to one of four actions chosen by an int code given at construction,
 * all acting on one MainActivity. Code 0 opens the language screen directly. Code 1 shows an
 * interstitial only when the network is available. Code 2 disables the menu and shows an
 * interstitial. Any other code opens the supported devices screen, with or without an interstitial
 * depending on a remote config flag; when an ad is shown, the callback passed to AdManager handles
 * what follows.
 */
package app.main.handlers;

import analytics.Analytics;

import android.content.Intent;
import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.LanguageActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity.SupportedDevicesListener;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.SupportedDevicesActivity;

import ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import rb.AppState;

public final class MainMenuClickListener2 implements View.OnClickListener {
    /**
     * 0 for languages, 1 for remote, 2 for images; every other value takes the supported devices
     * path.
     */
    public final int action;

    public final MainActivity activity;

    public MainMenuClickListener2(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics.logEvent(activity, "main_LanguagesIcon");
                // clickCount is a shared static counter; this class raises it only on the two
                // direct navigations, not when an interstitial is requested.
                AppState.clickCount++;
                Intent intent =
                        new Intent(activity, LanguageActivity.class);
                // Extra that the language screen receives to tell this menu launch apart.
                intent.putExtra("notFromSplas", true);
                activity.startActivity(intent);
                return;
            case 1:
                MainActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Without a network the ad and navigation are skipped and the error overlay is
                // shown instead.
                if (activity2.isNetworkAvailable(activity2)) {
                    Analytics.logEvent(activity2, "main_RemoteActivity");
                    AdManager.getInstance().showInterstitial(activity2, new ActivityNavigationCallback(activity2, 0));
                    return;
                }
                View view2 =
                        activity2.noWifiErrorOverlay;
                // noWifiErrorOverlay must be assigned before this button can be clicked, or
                // checkNotNull throws.
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(View.VISIBLE);
                return;
            case 2:
                MainActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Menu items are disabled before the interstitial is requested; nothing in this
                // case enables them again.
                activity3.disableMenuItems();
                AdManager.getInstance().showInterstitial(activity3, new ImagesButtonCallback(activity3));
                return;
            default:
                MainActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // The two literals join into a single event name.
                Analytics.logEvent(activity4, "main_SupportedDevice" + "sButton");
                // When the flag is true, SupportedDevicesListener is handed to the interstitial
                // and the method returns; otherwise the screen opens at once and the counter is
                // raised.
                if (activity4.configHelper.getBoolean("supportedDevicesInterstitialEnabled")) {
                    AdManager.getInstance().showInterstitial(activity4, new SupportedDevicesListener(activity4));
                    return;
                }
                AppState.clickCount++;
                activity4.startActivity(new Intent(activity4, SupportedDevicesActivity.class));
                return;
        }
    }
}
