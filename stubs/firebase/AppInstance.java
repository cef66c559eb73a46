/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package firebase;

import java.util.HashMap;
import java.util.Map;
import remoteconfig.RemoteConfigProvider;

/** FirebaseApp: the default app and its component container. */
public final class AppInstance {
    private static AppInstance instance;
    public final Components components = new Components();
    private boolean deleted;

    public static synchronized AppInstance getInstance() {
        if (instance == null) {
            instance = new AppInstance();
            instance.components.register(RemoteConfigProvider.class, new RemoteConfigProvider());
        }
        return instance;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public static final class Components {
        private final Map<Class<?>, Object> byType = new HashMap<>();

        void register(Class<?> type, Object component) {
            byType.put(type, component);
        }

        public Object get(Class<?> type) {
            return byType.get(type);
        }
    }
}
