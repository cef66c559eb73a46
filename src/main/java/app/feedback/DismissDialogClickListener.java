/*
 * Dismisses its stored dialog on every click and does nothing else.
 */
package app.feedback;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {

    /**
     * The dialog to dismiss, fixed at construction and never replaced.
     */
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
