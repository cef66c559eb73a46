// Stand-in for ExoPlayer's DefaultAnalyticsCollector: the event times kept per event flag.
package app.worker;

import android.util.SparseArray;

public final class AnalyticsCollector {
    public final SparseArray<EventListener.EventInfo> eventTimes = new SparseArray<>();
}
