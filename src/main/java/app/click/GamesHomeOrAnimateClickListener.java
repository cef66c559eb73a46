/*
 * Serves two click roles on the games screen, chosen by the mode given at construction. Mode 0
 * logs a go-to-home analytics event and then acts as back. Any other value disables the buttons
 * and plays the scale-down animation on the help button. That branch needs helpButton,
 * mirroringButton and scaleDownAnimation already set on the activity, or the null checks throw.
 */
package app.click;

import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.Animation;

import androidx.activity.ComponentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesManager_Activity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesOnBoardingAnimationListener;

public final class GamesHomeOrAnimateClickListener implements View.OnClickListener {
    public final int mode;

    public final GamesManager_Activity activity;
    public GamesHomeOrAnimateClickListener(GamesManager_Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ComponentActivity homeActivity = activity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The event is logged before onBackPressed, so it is recorded before the back
                // handling runs.
                Analytics.logEvent(homeActivity,"goToHome_GamesActivity");
                homeActivity.onBackPressed();
                return;
            default:
                GamesManager_Activity games = activity;
                Intrinsics.checkNotNullParameter(games, "this$0");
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
                Animation animation = games.scaleDownAnimation;
                Intrinsics.checkNotNull(animation);
                // This replaces any listener that GamesBackOrHideClickListener set on the same
                // shared animation object, so the run started on the help button reports to
                // GamesOnBoardingAnimationListener instead.
                animation.setAnimationListener(new GamesOnBoardingAnimationListener(games));
                View view6 = games.helpButton;
                Intrinsics.checkNotNull(view6);
                view6.startAnimation(games.scaleDownAnimation);
                return;
        }
    }
}
