/*
 * Serves two click roles on the games screen, chosen by the mode given at construction. Mode 0
 * acts as back, and any other value starts the mirroring button's scale-down animation. The
 * animating branch reads helpButton, mirroringButton and scaleDownAnimation from the activity,
 * which must already be set or the null checks throw.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.Animation;

import androidx.activity.ComponentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesManager_Activity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesMirroringAnimationListener;

public final class GamesBackOrHideClickListener implements View.OnClickListener {
    public final int mode;
    public final GamesManager_Activity activity;
    public GamesBackOrHideClickListener(GamesManager_Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched, so every other mode value takes the animation branch.
        switch (this.mode) {
            case 0:
                ComponentActivity backActivity = activity;
                Intrinsics.checkNotNullParameter(backActivity, "this$0");
                backActivity.onBackPressed();
                return;
            default:
                GamesManager_Activity games = activity;
                Intrinsics.checkNotNullParameter(games, "this$0");
                // Both buttons are disabled and made unclickable before the animation starts, so
                // taps on them are ignored while it runs.
                View view2 = games.helpButton;
                Intrinsics.checkNotNull(view2);
                view2.setEnabled(false);
                View view3 = games.helpButton;
                Intrinsics.checkNotNull(view3);
                view3.setClickable(false);
                View view4 = games.mirroringButton;
                Intrinsics.checkNotNull(view4);
                view4.setClickable(false);
                View view5 = games.mirroringButton;
                Intrinsics.checkNotNull(view5);
                view5.setEnabled(false);
                Animation animation3 = games.scaleDownAnimation;
                Intrinsics.checkNotNull(animation3);
                // GamesHomeOrAnimateClickListener also sets a listener on this same
                // scaleDownAnimation object. Setting the listener here replaces whichever one was
                // set last, so this run reports to GamesMirroringAnimationListener.
                animation3.setAnimationListener(new GamesMirroringAnimationListener(games));
                View view6 = games.mirroringButton;
                Intrinsics.checkNotNull(view6);
                view6.startAnimation(games.scaleDownAnimation);
                return;
        }
    }
}
