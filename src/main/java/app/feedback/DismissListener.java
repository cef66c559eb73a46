/*
 * Cancels a pending DismissTask when its dialog is dismissed, however that dismissal happens, so
 * the task can't run after the dialog has gone.
 */
package app.feedback;

import android.content.DialogInterface;
import android.os.Handler;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Handler handler;

    public final Runnable task;

    public DismissListener(Handler handler, DismissTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        handler.removeCallbacks(task);
    }
}
