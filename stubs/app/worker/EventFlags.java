// Stand-in for ExoPlayer's AnalyticsListener.Events: the flags of the events of one iteration.
package app.worker;

import support.Flags;

public final class EventFlags {
    public final Flags flags;

    public EventFlags(Flags flags) {
        this.flags = flags;
    }
}
