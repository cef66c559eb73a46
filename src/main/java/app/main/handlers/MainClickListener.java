/*
 * A single click listener serves several main-screen buttons and picks its behavior from the
 * action code passed at construction. Code 0 opens the system Wi-Fi settings and hides the
 * no-Wi-Fi overlay. Code 1 locks the remote and mirroring views and plays the shrink animation,
 * whose listener carries the flow on. Code 2 opens a subscription screen directly. Codes 3 and 4
 * may show an interstitial whose MainActivity listener continues navigation, and any other code
 * dismisses the rating dialog. Each branch reads MainActivity fields that must be set before a
 * click, and codes 1, 2 and the direct path of 3 bump the shared AppState click counter.
 */
package app.main.handlers;

import analytics.Analytics;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity.MirroringAnimationListener;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity.WebMirroringListener;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity.VideosListener;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI.Uz_WebMirroringactivity;
import ads.AdManager;
import rb.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; every value above 4 reaches the rating-dialog branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Uses the platform settings action string, so no app class is involved. The
                // overlay is hidden as soon as settings open, not when Wi-Fi actually returns.
                mainActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                View view2 = mainActivity.noWifiErrorOverlay;
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(View.GONE);
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                // Counts the tap immediately, before the animation starts.
                AppState.clickCount++;
                View view3 = mainActivity2.layoutTvRemote;
                Intrinsics.checkNotNull(view3);
                // Disables and unclicks both the remote tile and the mirroring image so further
                // taps cannot start a second animation; nothing in this class turns them back on.
                view3.setEnabled(false);
                View view4 = mainActivity2.layoutTvRemote;
                Intrinsics.checkNotNull(view4);
                view4.setClickable(false);
                View view5 = mainActivity2.imageMirroring;
                Intrinsics.checkNotNull(view5);
                view5.setClickable(false);
                View view6 = mainActivity2.imageMirroring;
                Intrinsics.checkNotNull(view6);
                view6.setEnabled(false);
                Animation animation = mainActivity2.scaleDownAnimation;
                Intrinsics.checkNotNull(animation);
                // The listener goes on the shared scaleDownAnimation object, replacing whatever an
                // earlier click set. For example, MainMenuClickListener code 2 puts a
                // MenuAnimationListener on this same object, so the last click decides which
                // listener runs.
                animation.setAnimationListener(new MirroringAnimationListener(mainActivity2));
                View view7 = mainActivity2.imageMirroring;
                Intrinsics.checkNotNull(view7);
                view7.startAnimation(mainActivity2.scaleDownAnimation);
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                Analytics.logEvent(mainActivity3, "main_PremiumActivity");
                AppState.clickCount++;
                // Opening the subscription screen by hand also resets the feature counter to 1, so
                // the automatic gate in the ad callbacks waits a full interval again.
                AppState.featureClickCount = 1;
                if (AppState.subscriptionScreenVariant == 2) {
                    Intent intent = new Intent(mainActivity3, SubscriptionScreenActivity_2.class);
                    intent.putExtra("checkActivity", "Choose_tv_type");
                    mainActivity3.startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent(mainActivity3, SubscriptionScreenActivity_1.class);
                intent2.putExtra("checkActivity", "Choose_tv_type");
                mainActivity3.startActivity(intent2);
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity4, "this$0");
                Analytics.logEvent(mainActivity4, "main_WebMirroringButton");
                // The boolean decides whether an interstitial comes before web mirroring. When it
                // does, the click is not counted here and WebMirroringListener takes the next
                // step.
                if (mainActivity4.configHelper.getBoolean("webMirroringInterstitialEnabled")) {
                    AdManager.getInstance().showInterstitial(mainActivity4, new WebMirroringListener(mainActivity4));
                } else {
                    AppState.clickCount++;
                    mainActivity4.startActivity(new Intent(mainActivity4, Uz_WebMirroringactivity.class));
                }
                return;
            case 4:
                MainActivity mainActivity5 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity5, "this$0");
                // Menu items are disabled before the ad is requested. ImagesButtonCallback shows
                // the matching re-enable step after its own ad.
                mainActivity5.disableMenuItems();
                AdManager.getInstance().showInterstitial(mainActivity5, new VideosListener(mainActivity5));
                return;
            default:
                MainActivity mainActivity6 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity6, "this$0");
                // The dialog field may still be null, in which case this click does nothing.
                Dialog dialog = mainActivity6.ratingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
