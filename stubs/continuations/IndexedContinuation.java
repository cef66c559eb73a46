/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import ga.ConfigContainer;

/** Kind 25: drops the fetch response (fetchAndActivate's "fetch().onSuccessTask(r -> forResult(null))"). */
public final class IndexedContinuation implements SuccessContinuation<ConfigContainer, Void> {
    private final int kind;

    public IndexedContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(ConfigContainer result) {
        return Tasks.forResult(null);
    }
}
