/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package ga;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/** ConfigGetParameterHandler: reads the active cache, then the defaults. */
public final class ConfigStore {
    public final ConfigCache activeCache = new ConfigCache();
    public final ConfigCache defaultCache = new ConfigCache();
    public final List<BiConsumer<String, ConfigContainer>> listeners = new ArrayList<>();

    public static String getCachedString(ConfigCache cache, String key) {
        return cache.current().configs.get(key);
    }

    public static ConfigContainer getCachedConfigs(ConfigCache cache) {
        return cache.current();
    }

    public void notifyListeners(ConfigContainer configs, String key) {
        for (BiConsumer<String, ConfigContainer> listener : listeners) {
            listener.accept(key, configs);
        }
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** The active value, else the default. */
    public String getString(String key) {
        String value = getCachedString(activeCache, key);
        return value != null ? value : getCachedString(defaultCache, key);
    }
}
