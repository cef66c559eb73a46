// Stand-in for ExoPlayer's ListenerSet event as the copies name it (invoke form).
package events;

public final class ListenerRegistry {
    private ListenerRegistry() {}

    public interface Event {
        void invoke(Object listener);
    }
}
