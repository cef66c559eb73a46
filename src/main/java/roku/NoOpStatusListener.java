/*
 * Status listener that ignores both success and failure events, for calls whose outcome needs no
 * handling.
 */
package roku;

import tasks.BaseStatusListener;
import tasks.StatusEvents;

public final class NoOpStatusListener extends BaseStatusListener {
    @Override
    public final void onFailure(StatusEvents.StatusEvent event) {
    }

    @Override
    public final void onSuccess(StatusEvents.StatusEvent event) {
    }
}
