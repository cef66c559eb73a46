/*
 * Turns a status reply into a power toggle: on success it reads the device's power mode and sends
 * the opposite power command through the Roku activity, while failures are only logged.
 */
package roku;

import android.util.Log;

import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;

import model.RokuStatus;
import remote.RemoteCommand;
import model.RokuPayload;
import tasks.BaseStatusListener;
import tasks.StatusEvents;

public final class RemoteStatusListener extends BaseStatusListener {
    public final MainActivityRoku roku;

    public RemoteStatusListener(MainActivityRoku roku) {
        this.roku = roku;
    }

    @Override
    public final void onSuccess(StatusEvents.StatusEvent event) {
        MainActivityRoku roku = this.roku;
        RokuStatus status = (RokuPayload) event.result;
        // A null result sends no command.
        if (status != null) {
            // Only the exact string "PowerOn" counts as on; any other mode, including a different
            // case, sends POWER_ON.
            if (status.powerMode.equals("PowerOn")) {
                roku.sendCommand(RemoteCommand.POWER_OFF);
            } else {
                roku.sendCommand(RemoteCommand.POWER_ON);
            }
        }
    }

    @Override
    public final void onFailure(StatusEvents.StatusEvent event) {
        String message = event.error.getMessage();
        Log.d("TAG", String.valueOf(message));
    }
}
