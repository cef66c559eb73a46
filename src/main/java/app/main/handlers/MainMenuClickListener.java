/*
 * A second action-coded click listener for MainActivity, covering the menu, games, cast, web
 * browser and audio entries. Codes 0, 1 and anything above 3 hand off to an interstitial with a
 * MainActivity listener that runs after the ad. Code 2 plays the shrink animation on the menu
 * image and lets MenuAnimationListener react. Code 3 checks a config flag to choose between an
 * interstitial and opening the browser screen directly. Within this class, only that direct
 * browser path increments AppState.clickCount.
 */
package app.main.handlers;

import analytics.Analytics;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity.AudiosListener;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity.GamesListener;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity.ScreenCastListener;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity.MenuAnimationListener;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity.WebBrowsersListener;
import com.pelvalix.mirroring.casting.tv.sharing.WebBrowsers.WebBrowserActivity;
import ads.AdManager;
import rb.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 3 runs the audio branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The games and audio branches disable menu items before the ad, but the
                // screen-cast branch does not, so the menu stays tappable during that ad.
                mainActivity.disableMenuItems();
                AdManager.getInstance().showInterstitial(mainActivity, new GamesListener(mainActivity));
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                AdManager.getInstance().showInterstitial(mainActivity2, new ScreenCastListener(mainActivity2));
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                Animation animation = mainActivity3.scaleDownAnimation;
                Intrinsics.checkNotNull(animation);
                // Puts the menu listener on the same animation object the mirroring tap uses, so
                // whichever click came last owns the callback.
                animation.setAnimationListener(new MenuAnimationListener(mainActivity3));
                View view2 = mainActivity3.imageMenu;
                Intrinsics.checkNotNull(view2);
                view2.startAnimation(mainActivity3.scaleDownAnimation);
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity4, "this$0");
                Analytics.logEvent(mainActivity4, "main_WebBrowserButton");
                // When the flag is false, no ad is shown; the click is counted here and the
                // browser opens at once.
                if (mainActivity4.configHelper.getBoolean("webBrowsersInterstitialEnabled")) {
                    AdManager.getInstance().showInterstitial(mainActivity4, new WebBrowsersListener(mainActivity4));
                } else {
                    AppState.clickCount++;
                    mainActivity4.startActivity(new Intent(mainActivity4, WebBrowserActivity.class));
                }
                return;
            default:
                MainActivity mainActivity5 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity5, "this$0");
                mainActivity5.disableMenuItems();
                AdManager.getInstance().showInterstitial(mainActivity5, new AudiosListener(mainActivity5));
                return;
        }
    }
}
