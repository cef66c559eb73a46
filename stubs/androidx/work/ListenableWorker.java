// Stand-in for WorkManager's ListenableWorker (androidx.work:work-runtime), for its Result values.
// work-runtime itself is not in the build: the copied ConstraintTrackingWorker callback reads fields
// that the real class keeps package-private (see ConstraintTrackingWorker here).
package androidx.work;

public abstract class ListenableWorker {
    public abstract static class Result {
        Result() {}

        public static Result retry() {
            return new Retry();
        }

        public static final class Retry extends Result {
        }
    }
}
