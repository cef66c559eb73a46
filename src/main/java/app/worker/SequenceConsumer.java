/*
 * Reports a sequence to a listener as three ordered callbacks, opening or reopening it depending
 * on kind.
 */
package app.worker;

public final class SequenceConsumer implements support.ListenerGroup.Event {
    public final int kind;

    /**
     * Only kind is kept; label, start and end are ignored.
     */
    public SequenceConsumer(EventListener.EventInfo factory, String label, long start, long end, int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object target) {
        // Kind 0 runs the opening path and any other value the reopening path; both end with
        // onSequenceUpdated.
        switch (kind) {
            case 0: {
                EventListener listener = (EventListener) target;
                listener.onSequenceOpened();
                listener.onSequenceStarted();
                listener.onSequenceUpdated();
                return;
            }
            default: {
                EventListener listener = (EventListener) target;
                listener.onSequenceReopened();
                listener.onSequenceRestarted();
                listener.onSequenceUpdated();
                return;
            }
        }
    }
}
