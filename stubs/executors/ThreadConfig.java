// Stand-in for firebase-common internals (DelegatingScheduledFuture, CustomThreadFactory) that the copied
// lambdas use, under the names they use; nothing in the app reaches them.
package executors;

import android.os.StrictMode;

public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
