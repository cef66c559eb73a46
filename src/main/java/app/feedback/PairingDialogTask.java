/*
 * Shows the remote-connected dialog after pairing and sets up its hand-off. Action 0 can run on
 * any thread and reposts an action-1 task to the pairing screen's UI thread. Action 1 hides the
 * screen's root layout, shows a non-cancelable dialog with no title and posts a DismissTask 2500
 * ms later. A DismissListener cancels that task if the dialog closes first.
 */
package app.feedback;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.PairingActivity;
import com.pelvalix.mirroring.casting.tv.sharing.R;

public final class PairingDialogTask implements Runnable {
    public final int action;
    public final PairingActivity.PairingCallbacks owner;

    public PairingDialogTask(PairingActivity.PairingCallbacks listener, int action) {
        this.action = action;
        this.owner = listener;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    // The connected dialog has to be built on the UI thread.
                    owner.activity.runOnUiThread(new PairingDialogTask(owner, 1));
                    return;
                }
            default:
                {
                    PairingActivity activity = owner.activity;
                    activity.rootLayout.setVisibility(View.GONE);
                    final Dialog d = new Dialog(activity.activity);
                    try {
                        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // requestWindowFeature has to be called before setContentView, or Android
                    // throws.
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    d.setCancelable(false);
                    d.setContentView(R.layout.remoteconnecteddialog);
                    d.show();

                    // This Handler binds to the UI thread's looper because this branch runs there.
                    // The same handler goes to the listener, so removeCallbacks targets the task
                    // that was posted.
                    Handler handler = new Handler();
                    DismissTask dismissTask = new DismissTask(activity, d);
                    d.setOnDismissListener(new DismissListener(handler, dismissTask));
                    handler.postDelayed(dismissTask, 2500);
                    return;
                }
        }
    }
}
