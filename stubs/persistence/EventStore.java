// Stand-in for datatransport's EventStore (transport-runtime), with the calls the copies make. The copies
// also name it store.RecordStore and v4.d_2: this is the one interface.
package persistence;

import runtime.TransportContext;

public interface EventStore {
    void recordFailure(Iterable events);

    void recordNextCallTime(long timestampMs, TransportContext transportContext);

    Object loadBatch(TransportContext transportContext);

    Object cleanUp();

    Iterable<TransportContext> loadActiveContexts();
}
