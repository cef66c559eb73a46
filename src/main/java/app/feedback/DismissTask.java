/*
 * Runs after the connected dialog has been shown for a delay. If the dialog is still showing, an
 * ad is shown and the dialog is dismissed. When the ad's callback completes, the pairing screen
 * opens the remote input screen and finishes.
 */
package app.feedback;

import android.app.Dialog;
import android.content.Intent;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.PairingActivity;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.RemoteInputActivity;

import ads.AdCallback;
import ads.AdManager;

public final class DismissTask implements Runnable {
    public final PairingActivity activity;

    public final Dialog dialog;

    public DismissTask(PairingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // If the dialog is no longer showing, the task does nothing.
        if (dialog.isShowing()) {
            AdManager.getInstance().showAd(activity, new AdCallback() {
                @Override
                public final void onComplete() {
                    PairingActivity activity = DismissTask.this.activity;
                    // The address and device name are copied from the pairing screen's own intent;
                    // showRecent is always true here.
                    activity.startActivity(new Intent(activity, RemoteInputActivity.class).putExtra("ipAddress", activity.getIntent().getStringExtra("ipAddress")).putExtra("dName", activity.getIntent().getStringExtra("dName")).putExtra("showRecent", true));
                    activity.finish();
                }
            });
            // dismiss() is called as soon as showAd returns, not after the ad completes. It also
            // fires DismissListener, which removes this already-running task from the handler.
            dialog.dismiss();
        }
    }
}
