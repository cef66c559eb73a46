package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.DelegateFuture;

public final class ConstraintWorkerResultTask implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final DelegateFuture completer;

    public ConstraintWorkerResultTask(ConstraintTrackingWorker constraintTrackingWorker, DelegateFuture delegateFuture) {
        this.worker = constraintTrackingWorker;
        this.completer = delegateFuture;
    }

    @Override
    public final void run() {
        ConstraintTrackingWorker constraintTrackingWorker = this.worker;
        DelegateFuture delegateFuture = this.completer;
        synchronized (constraintTrackingWorker.d) {
            // Unmet constraints end in a retry, otherwise the delegate's future is forwarded
            if (constraintTrackingWorker.q) {
                constraintTrackingWorker.x.h(new ListenableWorker.a_2.b_2());
            } else {
                constraintTrackingWorker.x.j(delegateFuture);
            }
        }
    }
}
