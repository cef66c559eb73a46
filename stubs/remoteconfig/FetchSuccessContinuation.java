/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The activate() step of fetchAndActivate. */
public final class FetchSuccessContinuation implements SuccessContinuation<Void, Boolean> {
    private final RemoteConfig remoteConfig;

    public FetchSuccessContinuation(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return Tasks.forResult(remoteConfig.activate());
    }
}
