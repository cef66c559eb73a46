/*
 * Reports one of two ready-then-done callback pairs to a listener, chosen by the kind fixed at
 * construction.
 */
package app.worker;

public final class PairConsumer implements support.ListenerGroup.Event {
    public final int kind;

    /**
     * count becomes kind; factory and item are ignored.
     */
    public PairConsumer(int count, EventListener.EventInfo factory, codec.CodecStats item) {
        this.kind = count;
    }

    @Override
    public final void accept(Object target) {
        // Kind 0 uses the first pair and any other value the second; in both, ready is called
        // before done.
        switch (this.kind) {
            case 0: {
                EventListener listener = (EventListener) target;
                listener.onFirstReady();
                listener.onFirstDone();
                return;
            }
            default: {
                EventListener listener = (EventListener) target;
                listener.onSecondReady();
                listener.onSecondDone();
                return;
            }
        }
    }
}
