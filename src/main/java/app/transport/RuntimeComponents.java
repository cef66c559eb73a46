/*
 * Holds the executor, event store, schedule listener and synchronization guard as final fields,
 * each set once by the constructor.
 */
package app.transport;

import java.util.concurrent.Executor;

public final class RuntimeComponents {

    public final Executor executor;
    public final persistence.EventStore store;
    public final ScheduleListener scheduler;
    public final synchronization.SynchronizationGuard backend;

    public RuntimeComponents(
            Executor executor,
            persistence.EventStore store,
            ScheduleListener scheduler,
            synchronization.SynchronizationGuard backend) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.backend = backend;
    }

}
