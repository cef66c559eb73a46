/*
 * Runnable that settles a ConstraintTrackingWorker's own future: a retry result when its
 * constraints are marked unmet, and otherwise the future follows the given delegate future.
 */
package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintWorkerResultTask implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture completer;

    public ConstraintWorkerResultTask(ConstraintTrackingWorker constraintTrackingWorker, ListenableFuture delegateFuture) {
        this.worker = constraintTrackingWorker;
        this.completer = delegateFuture;
    }

    @Override
    public final void run() {
        ConstraintTrackingWorker constraintTrackingWorker = this.worker;
        ListenableFuture delegateFuture = this.completer;
        // Holding mLock keeps the flag check and the future update from interleaving with other
        // code that holds the same lock.
        synchronized (constraintTrackingWorker.mLock) {
            // Unmet constraints end in a retry, otherwise the delegate's future is forwarded
            if (constraintTrackingWorker.mAreConstraintsUnmet) {
                constraintTrackingWorker.mFuture.set(ListenableWorker.Result.retry());
            } else {
                constraintTrackingWorker.mFuture.setFuture(delegateFuture);
            }
        }
    }
}
