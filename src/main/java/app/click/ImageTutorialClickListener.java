/*
 * Handles the tutorial choice in an image dialog: it logs an analytics event, starts the
 * HowToUseScreenMirror activity from the image activity, then dismisses the dialog.
 */
package app.click;

import analytics.Analytics;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.HowToUseScreenMirror;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.ImageMediaViewActivity;

public final class ImageTutorialClickListener implements View.OnClickListener{

    public final ImageMediaViewActivity activity;
    public final Dialog dialog;

    public ImageTutorialClickListener(ImageMediaViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(activity,"imageItemClick_Tutorial");
        Intent i = new Intent(activity, HowToUseScreenMirror.class);
        activity.startActivity(i);
        // This is reached only if startActivity did not throw, so a failed launch leaves the
        // dialog on screen.
        dialog.dismiss();
    }
}
