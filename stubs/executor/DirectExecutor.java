/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package executor;

import java.util.concurrent.Executor;

/** Runs the command on the calling thread. */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
