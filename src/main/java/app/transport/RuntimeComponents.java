package app.transport;

import java.util.concurrent.Executor;

/**
 * Groups the executor, store, scheduler and backend. Each field is set once in the constructor.
 */
public final class RuntimeComponents {

    public final Executor executor;
    public final v4.d_2 store;
    public final ScheduleListener scheduler;
    public final w4.b_2 backend;

    public RuntimeComponents(
            Executor executor,
            v4.d_2 store,
            ScheduleListener scheduler,
            w4.b_2 backend) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.backend = backend;
    }

}
