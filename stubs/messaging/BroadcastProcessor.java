// Stand-in for firebase-messaging internals the copied lambdas use, under the names they use; nothing in
// the app reaches them.
package messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class BroadcastProcessor {
    private BroadcastProcessor() {}

    /** Binds to the messaging service; no service answers here, so the task fails. */
    public static Task<Integer> bindToMessagingService(Context context, Intent intent) {
        return Tasks.forException(new IllegalStateException("no messaging service"));
    }
}
