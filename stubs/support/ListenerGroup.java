// Stand-in for ExoPlayer's ListenerSet (com.google.android.exoplayer2.util.ListenerSet): the event
// interfaces that the copied player callbacks implement, with the method names the copies use.
// The same interfaces are named listeners.ListenerSet and y6.n_2 in other copies: this is the one class.
package support;

public final class ListenerGroup {
    private ListenerGroup() {}

    /** One event, delivered to one listener. */
    public interface Event {
        void accept(Object listener);
    }

    /** Called for a listener once the events of one iteration have been delivered. */
    public interface IterationFinishedEvent {
        void invoke(Object listener, Flags flags);
    }
}
