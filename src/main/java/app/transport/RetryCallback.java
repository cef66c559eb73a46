/*
 * Callback with two roles: as a listener event it tells an EventListener that DRM keys were
 * loaded, and as a critical section it asks the uploader's work scheduler to retry the transport
 * context at the next attempt number.
 */
package app.transport;

import app.worker.EventListener;

import support.ListenerGroup;

import runtime.TransportContext;

import synchronization.SynchronizationGuard;

public final class RetryCallback implements SynchronizationGuard.CriticalSection, ListenerGroup.Event {
    public final Object target;
    public final Object argument;
    public final int attemptNumber;

    public RetryCallback(int i, Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
        this.attemptNumber = i;
    }

    @Override // support.ListenerGroup.Event
    public final void accept(Object obj) {
        ((EventListener) obj).onDrmKeysLoaded();
    }

    @Override // synchronization.SynchronizationGuard.CriticalSection
    public final Object call() {
        Uploader uploader = (Uploader) this.target;
        // For example, attempt 2 schedules attempt 3 for the same context.
        uploader.workScheduler.schedule((TransportContext) this.argument, this.attemptNumber + 1);
        return null;
    }
}
