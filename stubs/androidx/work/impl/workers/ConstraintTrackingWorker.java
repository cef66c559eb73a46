// Stand-in for WorkManager's ConstraintTrackingWorker: the lock, the unmet-constraints flag and the
// result future that its start callback uses (package-private in work-runtime).
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.SettableFuture;

public final class ConstraintTrackingWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> mFuture = SettableFuture.create();
}
