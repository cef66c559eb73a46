// Stand-in for firebase-messaging internals the copied lambdas use, under the names they use; nothing in
// the app reaches them.
package concurrency;

import java.util.concurrent.Executor;

/** Runs commands on the calling thread. */
public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
