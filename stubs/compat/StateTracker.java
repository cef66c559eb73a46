// Stand-in for a library's state holder: the value a queued assignment writes.
package compat;

public final class StateTracker {
    private StateTracker() {}

    public static final class Holder {
        public volatile Object value;
    }
}
