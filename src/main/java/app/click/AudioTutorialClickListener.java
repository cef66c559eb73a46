/*
 * Handles the tutorial choice in an audio dialog: it logs an analytics event, starts the
 * HowToUseScreenMirror activity from the player, then dismisses the dialog.
 */
package app.click;

import analytics.Analytics;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.HowToUseScreenMirror;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.AudioPlayer;

public final class AudioTutorialClickListener implements View.OnClickListener{

    public final AudioPlayer player;
    public final Dialog dialog;

    public AudioTutorialClickListener(AudioPlayer player, Dialog dialog) {
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(player,"audioItemClick_Tutorial");
        Intent i = new Intent(player, HowToUseScreenMirror.class);
        player.startActivity(i);
        // This is reached only if startActivity returned normally, so a launch that throws leaves
        // the dialog open.
        dialog.dismiss();
    }
}
