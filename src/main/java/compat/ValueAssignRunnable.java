/*
 * When run, stores the value captured at construction into the holder's value field, so the
 * assignment happens wherever and whenever the runnable executes.
 */
package compat;

public final class ValueAssignRunnable implements Runnable {
    public final StateTracker.Holder target;
    public final Object value;

    public ValueAssignRunnable(StateTracker.Holder holder, Object obj) {
        this.target = holder;
        this.value = obj;
    }

    @Override
    public final void run() {
        this.target.value = this.value;
    }
}
