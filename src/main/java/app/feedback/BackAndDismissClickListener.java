/*
 * Handles a click by calling the activity's onBackPressed and then dismissing the dialog it was
 * given. Both the activity and the dialog are fixed when the listener is built.
 */
package app.feedback;

import android.app.Dialog;
import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.RemoteInputActivity;

public final class BackAndDismissClickListener implements View.OnClickListener {

    public final RemoteInputActivity activity;
    public final Dialog dialog;

    public BackAndDismissClickListener(RemoteInputActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Back navigation runs first, and the dialog is dismissed only after it returns.
        this.activity.onBackPressed();
        this.dialog.dismiss();
    }
}
