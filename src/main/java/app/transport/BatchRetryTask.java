/*
 * Critical section, meant to run under a SynchronizationGuard, that records a batch of events as
 * failed and sets the transport context's next allowed call time to the clock's current time plus
 * delayMillis.
 */
package app.transport;

import runtime.TransportContext;

import synchronization.SynchronizationGuard;

public final class BatchRetryTask implements SynchronizationGuard.CriticalSection {

    public final Uploader owner;
    public final Iterable items;
    public final TransportContext transportContext;
    public final long delayMillis;

    // Marks the events as failed and postpones the next call for this context
    @Override // synchronization.SynchronizationGuard.CriticalSection
    public final Object call() {
        Uploader uploader = this.owner;
        uploader.eventStore.recordFailure(this.items);
        // For example, a clock time of 10000 with delayMillis 5000 stores 15000 as the context's
        // next call time.
        uploader.eventStore.recordNextCallTime(uploader.clock.getTime() + this.delayMillis, this.transportContext);
        return null;
    }

    public BatchRetryTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long j) {
        this.owner = uploader;
        this.items = iterable;
        this.transportContext = transportContext;
        this.delayMillis = j;
    }
}
