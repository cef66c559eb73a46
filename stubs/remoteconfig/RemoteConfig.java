/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package remoteconfig;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import ga.ConfigStore;
import java.util.concurrent.Executor;

/** FirebaseRemoteConfig: values from the activated cache, else the defaults, else 0/false. */
public final class RemoteConfig {
    /** Config work runs on the main thread here, so callbacks come in a fixed order. */
    public final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);
    public final ConfigStore configStore = new ConfigStore();
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler(executor);
    public ConfigSettings settings = new ConfigSettings(new ConfigSettings.Builder());

    public long getLong(String key) {
        String value = configStore.getString(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            ConfigStore.logMissingValue(key, "Long");
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = configStore.getString(key);
        if (value == null) {
            return false;
        }
        String v = value.trim().toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    /** activate(): copies the fetched values to the active cache; true when they changed. */
    public boolean activate() {
        java.util.Map<String, String> fetched = fetchHandler.f.b().getResult().configs;
        boolean changed = !fetched.equals(configStore.activeCache.b().getResult().configs);
        configStore.activeCache.replace(fetched);
        return changed;
    }
}
