/*
 * Runnable whose integer id picks its action when run: id 0 does nothing, and any other id flushes
 * the logger.
 */
package app.transport;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.common.utils.Logger;

public final class AlarmReceiverRunnable implements Runnable {
    public final int id;

    public AlarmReceiverRunnable(int i) {
        this.id = i;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0:
                // Nothing to do for this variant
                return;
            default:
                Logger.flush();
                return;
        }
    }
}
