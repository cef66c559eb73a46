/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package ga;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

/** ConfigCacheClient: one cache of config values (fetched, activated or defaults). */
public final class ConfigCache {
    private ConfigContainer container = new ConfigContainer(new HashMap<>());

    /** get(): the cached container. */
    public synchronized Task<ConfigContainer> b() {
        return Tasks.forResult(container);
    }

    public synchronized void put(String key, String value) {
        Map<String, String> configs = new HashMap<>(container.configs);
        configs.put(key, value);
        container = new ConfigContainer(configs);
    }

    public synchronized void replace(Map<String, String> configs) {
        container = new ConfigContainer(new HashMap<>(configs));
    }

    synchronized ConfigContainer current() {
        return container;
    }
}
