/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package callables;

import java.util.concurrent.Callable;
import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfig;

/** setConfigSettingsAsync's work (kind 1): stores the settings and the minimum fetch interval. */
public final class IndexedCallable implements Callable<Void> {
    private final int kind;
    private final RemoteConfig remoteConfig;
    private final ConfigSettings settings;

    public IndexedCallable(int kind, RemoteConfig remoteConfig, ConfigSettings settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind == 1) {
            remoteConfig.settings = settings;
            remoteConfig.fetchHandler.h.a.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds);
        }
        return null;
    }
}
