// Stand-in for firebase-common internals (DelegatingScheduledFuture, CustomThreadFactory) that the copied
// lambdas use, under the names they use; nothing in the app reaches them.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedExecutors {
    private SharedExecutors() {}

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
