/*
 * One click handler shared by several screens, where kind picks the action and target and payload
 * are cast to match it. Kind 0 sends a remote command through the Roku activity, and kind 1 shares
 * a text address from the stream fragment through a chooser. Any other kind logs an analytics
 * event and then toggles web mirroring in its activity.
 */
package roku;

import analytics.Analytics;

import android.content.Intent;
import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ServiceController;
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ServiceMessage;
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI.Uz_StreamFragment;
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI.Uz_WebMirroringactivity;

import remote.RemoteCommand;

public final class TaggedClickListener implements View.OnClickListener {
    
    /**
     * Must agree with the types stored in target and payload, or the casts throw a
     * ClassCastException at click time.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaggedClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MainActivityRoku activity = (MainActivityRoku) target;
                RemoteCommand command = (RemoteCommand) payload;
                activity.sendCommand(command);
                return;
            }
            // Although it is written before case 1, default still runs only for kinds other than 0
            // and 1.
            default: {
                Uz_WebMirroringactivity activity = (Uz_WebMirroringactivity) target;
                ServiceMessage serviceMessage = (ServiceMessage) payload;
                Analytics.logEvent(activity, "button_WebMirroring_WebMirroringActivity");
                // A running stream is stopped and any other state starts one; each branch sets the
                // title text and then returns.
                if (((ServiceMessage.Status) serviceMessage).isMirroring()) {
                    ServiceController.StopStream.INSTANCE.send(activity);
                    activity.getBinding().title.setText(activity.getString(R.string.stop_mirroring));
                    return;
                }
                ServiceController.StartStream.INSTANCE.send(activity);
                activity.getBinding().title.setText(activity.getString(R.string.StartMirroring));
                return;
            }
            case 1: {
                Uz_StreamFragment fragment = (Uz_StreamFragment) target;
                String fullAddress = (String) payload;
                // A plain-text SEND with the address as its text; the chooser asks the user to
                // pick the sharing app each time.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", fullAddress);
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.stream_fragment_share_address)));
                return;
            }
        }
    }
}
