/*
 * Dispatches one state callback to a listener, with kind set by whichever constructor is used.
 */
package app.worker;

public final class StateConsumer implements support.ListenerGroup.Event {
    public final int kind;

    /**
     * Kind is the last argument; factory, flag and unusedFirst are ignored.
     */
    public StateConsumer(EventListener.EventInfo factory, boolean flag, int unusedFirst, int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object target) {
        // 0 calls onStateEntered and 1 calls onStateChanged; any other value calls onStateExited.
        switch (kind) {
            case 0: {
                EventListener listener = (EventListener) target;
                listener.onStateEntered();
                return;
            }
            case 1: {
                EventListener listener = (EventListener) target;
                listener.onStateChanged();
                return;
            }
            default: {
                EventListener listener = (EventListener) target;
                listener.onStateExited();
                return;
            }
        }
    }

    /**
     * This form always sets kind 0, so accept calls onStateEntered.
     */
    public StateConsumer(int unusedFirst, EventListener.EventInfo factory, boolean flag) {
        this.kind = 0;
    }
}
