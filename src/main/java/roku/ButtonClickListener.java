/*
 * Click handler for a remote button that sends its command through the Roku activity and, for the
 * back, home and OK buttons only, then broadcasts a device-update intent.
 */
package roku;

import android.content.Intent;
import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;

import remote.RemoteCommand;

public final class ButtonClickListener implements View.OnClickListener {
    public final MainActivityRoku activity;
    public final RemoteCommand command;
    public final int buttonId;

    @Override
    public final void onClick(View v) {
        int buttonId = this.buttonId;
        activity.sendCommand(command);
        // Navigation keys ask for a device update
        if (buttonId == R.id.back_button || buttonId == R.id.home_button || buttonId == R.id.ok_button) {
            activity.sendBroadcast(new Intent("media.romote.UPDATE_DEVICE"));
        }
    }

    /**
     * The button id only decides whether the broadcast follows; the command sent is fixed at
     * construction.
     */
    public ButtonClickListener(MainActivityRoku activity, RemoteCommand command, int buttonId) {
        this.activity = activity;
        this.command = command;
        this.buttonId = buttonId;
    }
}
