/*
 * Wraps a single call to the activity's messageSender so it can be run as a Runnable. The listener
 * comes from the caller, while the duration is always SHORT.
 */
package app.feedback;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.RemoteInputActivity;
import app.proto.Messages;

public final class RatingSubmitRunnable implements Runnable {

    public final RemoteInputActivity activity;
    public final Messages.MessageListener listener;
    public final Messages.MessageDuration duration;

    public RatingSubmitRunnable(RemoteInputActivity activity, Messages.MessageListener listener) {
        // The duration is fixed here rather than passed in, so every instance sends with SHORT.
        Messages.MessageDuration duration = Messages.MessageDuration.SHORT;
        this.activity = activity;
        this.listener = listener;
        this.duration = duration;
    }

    @Override
    public final void run() {
        RemoteInputActivity remoteActivity = this.activity;
        Messages.MessageListener messageListener = this.listener;
        Messages.MessageDuration messageDuration = this.duration;
        // The messageSender is read from the activity at run time, not at construction.
        remoteActivity.messageSender.sendMessage(messageListener, messageDuration);
    }
}
