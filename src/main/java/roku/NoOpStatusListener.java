package roku;

import callbacks.BaseStatusListener;
import callbacks.StatusEvents;

/**
 * Ignores both outcomes, for calls whose status result is not used.
 */
public final class NoOpStatusListener extends BaseStatusListener {
    @Override
    public final void onFailure(StatusEvents.StatusEvent event) {
    }

    @Override
    public final void onSuccess(StatusEvents.StatusEvent event) {
    }
}
