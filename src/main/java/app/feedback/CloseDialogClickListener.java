/*
 * Closes the dialog it was built with whenever the clicked view is tapped.
 */
package app.feedback;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {

    /**
     * The one dialog this listener closes, set once in the constructor.
     */
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
