package dispatch;

import android.app.Activity;
import android.content.Intent;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;

/**
 * The step after a purchase is acknowledged on a subscription screen (kind 14: screen 2, 19:
 * screen 1): the home screen is opened afresh, now for a premium user, and the screen closes.
 */
public final class DispatchingRunnable implements Runnable {
    public final Object activity;
    public final int kind;

    public DispatchingRunnable(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity screen = (Activity) activity;
        screen.startActivity(new Intent(screen, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        screen.finish();
    }
}
