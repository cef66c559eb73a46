/*
 * Shared by the audio and video players: hasCastDisplay checks for a second display, and
 * showConnectionDialog builds the mirroring dialog, with each subclass supplying its two button
 * listeners.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;
import android.widget.Button;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.function.Function;

import base.BaseActivity;

/** A player screen that offers the mirroring connection dialog while no cast display is attached. */
public abstract class PlayerActivity extends BaseActivity {

    /**
     * Returns true as soon as DisplayManager lists any display whose id differs from the default
     * display's; with only the built-in screen it returns false.
     */
    boolean hasCastDisplay() {
        DisplayManager displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        for (Display display : displayManager.getDisplays()) {
            if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                return true;
            }
        }
        return false;
    }

    void showConnectionDialog(Function<Dialog, View.OnClickListener> tutorial,
            Function<Dialog, View.OnClickListener> connect) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.zz_show_mirroring_connection_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Button tutorialButton = dialog.findViewById(R.id.btnTutorial);
        Button connectButton = dialog.findViewById(R.id.btnConnect);
        // Each factory receives the dialog before it is shown, so the listener it builds can act
        // on this dialog instance.
        tutorialButton.setOnClickListener(tutorial.apply(dialog));
        connectButton.setOnClickListener(connect.apply(dialog));
        dialog.show();
    }
}
