// Stand-in for datatransport's Uploader (transport-runtime): its collaborators as the copied lambdas read
// them. The copies also name it app.transport.l_2 and app.transport.TransportUploader: this is the one class.
package app.transport;

import android.content.Context;

import persistence.EventStore;
import runtime.TransportContext;
import synchronization.SynchronizationGuard;
import time.Clock;

public abstract class Uploader {
    public Context context;
    public EventStore eventStore;
    public Clock clock;
    public WorkScheduler workScheduler;
    public SynchronizationGuard guard;
    public HealthStore healthStore;

    /** Sends the pending events of a context (logAndUpdateState). */
    public abstract void upload(TransportContext transportContext, int attemptNumber);

    /** Schedules the next upload attempt (WorkScheduler). */
    public interface WorkScheduler {
        void schedule(TransportContext transportContext, int attemptNumber);
    }

    /** Client health metrics (ClientHealthMetricsStore). */
    public interface HealthStore {
        void recordLogEventDropped(long count, r4.c_2.a_2 reason, String logSource);

        void reset();
    }
}
