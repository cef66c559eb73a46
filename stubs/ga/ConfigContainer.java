/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package ga;

import java.util.Collections;
import java.util.Map;

/** ConfigContainer: a set of config values. */
public final class ConfigContainer {
    public final Map<String, String> configs;

    public ConfigContainer(Map<String, String> configs) {
        this.configs = Collections.unmodifiableMap(configs);
    }
}
