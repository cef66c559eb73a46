/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import ga.ConfigContainer;
import java.util.HashMap;

/** ConfigFetchHandler.fetch: no backend is reachable, so the fetch answers what the fetched cache holds. */
public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalInSeconds;
    private final HashMap<String, String> customHeaders;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds, HashMap<String, String> customHeaders) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.customHeaders = customHeaders;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) {
        handler.lastFetchHeaders = customHeaders;
        handler.h.a.putLong("last_fetch_time_in_millis", System.currentTimeMillis());
        return Tasks.forResult(cached.getResult());
    }
}
