/*
 * Dagger factory that assembles a RuntimeComponents from four injected providers. Each get() call
 * asks every provider for a value, in the order executor, store, scheduler, guard, and returns a
 * new RuntimeComponents, so the holder is never reused between calls even when a provider hands
 * back a shared value.
 */
package app.transport;

import java.util.concurrent.Executor;

public final class RuntimeComponentsFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<Executor> executorProvider;
    public final javax.inject.Provider<persistence.EventStore> storeProvider;
    public final javax.inject.Provider<ScheduleListener> schedulerProvider;
    public final javax.inject.Provider<synchronization.SynchronizationGuard> backendProvider;

    public RuntimeComponentsFactory(
            javax.inject.Provider<Executor> executorProvider,
            javax.inject.Provider<persistence.EventStore> storeProvider,
            u.c_2 schedulerProvider,
            javax.inject.Provider<synchronization.SynchronizationGuard> backendProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.backendProvider = backendProvider;
    }

    @Override
    public final Object get() {
        return new RuntimeComponents(
                executorProvider.get(),
                storeProvider.get(),
                schedulerProvider.get(),
                backendProvider.get());
    }
}
