/*
 * Reports a step start or finish to a listener, chosen by the kind set at construction.
 */
package app.worker;

public final class StepConsumer implements support.ListenerGroup.Event {
    public final int kind;

    /**
     * value becomes kind; factory, source and sink are ignored.
     */
    public StepConsumer(EventListener.EventInfo factory, loading.SourceInfo source, loading.SinkInfo sink, int value) {
        this.kind = value;
    }

    @Override
    public final void accept(Object target) {
        // Kind 0 calls onStepStarted; any other value calls onStepFinished.
        switch (kind) {
            case 0: {
                EventListener listener = (EventListener) target;
                listener.onStepStarted();
                return;
            }
            default: {
                EventListener listener = (EventListener) target;
                listener.onStepFinished();
                return;
            }
        }
    }
}
