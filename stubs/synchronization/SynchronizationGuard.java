// Stand-in for datatransport's SynchronizationGuard (transport-runtime): runs a critical section under
// the store's lock. The copies also name its CriticalSection sync.SyncGuard.CriticalSection and w4.b_2.a_2:
// this is the one interface.
package synchronization;

public final class SynchronizationGuard {
    public interface CriticalSection {
        Object call();
    }

    public synchronized Object runCriticalSection(CriticalSection section) {
        return section.call();
    }
}
