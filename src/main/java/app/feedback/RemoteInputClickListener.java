/*
 * Routes a click by the mode given at construction. Mode 0 calls the activity's onBackPressed. Any
 * other value asks the AdManager singleton to show an ad for the activity, with a new AdCallback
 * bound to that same activity.
 */
package app.feedback;

import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.RemoteInputActivity;
import ads.AdManager;

public final class RemoteInputClickListener implements View.OnClickListener {

    /**
     * Only 0 is special. Every other value, including negative ones, takes the ad branch.
     */
    public final int mode;
    public final RemoteInputActivity activity;

    public RemoteInputClickListener(RemoteInputActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes back; any other mode shows an ad through the ad manager.
        switch (this.mode) {
            case 0: {
                int i = RemoteInputActivity.inputMode;
                this.activity.onBackPressed();
                return;
            }
            default: {
                int i = RemoteInputActivity.inputMode;
                RemoteInputActivity remoteActivity = this.activity;
                // The activity is passed both as the host for the ad and to the callback built for
                // it.
                AdManager.getInstance().show(remoteActivity, new RemoteInputActivity.AdCallback(remoteActivity));
                return;
            }
        }
    }
}
