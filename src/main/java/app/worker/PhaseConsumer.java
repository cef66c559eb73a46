/*
 * Dispatches one phase callback to a listener, picked by the kind given to the constructor;
 * factory is ignored.
 */
package app.worker;

public final class PhaseConsumer implements support.ListenerGroup.Event {
    public final int kind;

    public PhaseConsumer(EventListener.EventInfo factory, int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object target) {
        // 0 calls onPhaseStarted, 1 onPhaseResumed and 2 onPhasePaused. Every other value,
        // including negatives and anything above 2, calls onPhaseEnded.
        switch (kind) {
            case 0: {
                EventListener listener = (EventListener) target;
                listener.onPhaseStarted();
                return;
            }
            case 1: {
                EventListener listener = (EventListener) target;
                listener.onPhaseResumed();
                return;
            }
            case 2: {
                EventListener listener = (EventListener) target;
                listener.onPhasePaused();
                return;
            }
            default: {
                EventListener listener = (EventListener) target;
                listener.onPhaseEnded();
                return;
            }
        }
    }
}
