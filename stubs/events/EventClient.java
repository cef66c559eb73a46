// Stand-in for the transport client of events (its shared instance).
package events;

public final class EventClient {
    public static final EventClient instance = new EventClient();

    private EventClient() {}
}
