/*
 * Dispatches one lifecycle callback to a listener, chosen by the kind fixed at construction.
 */
package app.worker;

public final class LifecycleConsumer implements support.ListenerGroup.Event {
    public final int kind;

    /**
     * Only kind is kept; the factory and flag arguments are ignored.
     */
    public LifecycleConsumer(int kind, EventListener.EventInfo factory, boolean flag) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object target) {
        // Kind 0 calls onCreated and 1 calls onStarted; every other value, negatives included,
        // calls onStopped.
        switch (kind) {
            case 0: {
                EventListener listener = (EventListener) target;
                listener.onCreated();
                return;
            }
            case 1: {
                EventListener listener = (EventListener) target;
                listener.onStarted();
                return;
            }
            default: {
                EventListener listener = (EventListener) target;
                listener.onStopped();
                return;
            }
        }
    }
}
