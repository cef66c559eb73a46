/*
 * Shows a brief, non-cancelable "Connecting ...." progress dialog for a TvConnector. Action 0 can
 * run on any thread and only reposts an action-1 task to the activity's UI thread. Action 1 builds
 * the dialog there, stores it in the connector's shared connectingDialog field and dismisses it
 * after three seconds.
 */
package app.feedback;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.widget.ProgressBar;

public final class DialogTask implements Runnable {
    public final int action;
    public final TvConnector owner;

    public DialogTask(TvConnector owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    // The connecting dialog has to be built on the UI thread.
                    owner.activity.runOnUiThread(new DialogTask(owner, 1));
                    return;
                }
            default:
                {
                    TvConnector connector = owner;
                    try {
                        // Each run replaces the connector's dialog, so the field refers to the
                        // most recently built one.
                        connector.connectingDialog = new ProgressDialog(connector.activity);
                        connector.connectingDialog.setMessage("Connecting ....");
                        connector.connectingDialog.setCancelable(false);
                        connector.connectingDialog.setCanceledOnTouchOutside(false);
                        ProgressBar progressBar = new ProgressBar(connector.activity, null, android.R.attr.progressBarStyle);
                        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#00b0ff"), PorterDuff.Mode.SRC_IN);
                        connector.connectingDialog.setView(progressBar);
                        connector.connectingDialog.show();

                        // The Handler is created on the UI thread here, so the dismissal 3000 ms
                        // later runs there too. It dismisses whichever dialog the field holds at
                        // that moment.
                        new Handler().postDelayed(() -> connector.connectingDialog.dismiss(), 3000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
