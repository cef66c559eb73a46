/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package remoteconfig;

/** FirebaseRemoteConfigSettings. */
public final class ConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public ConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        public long minimumFetchIntervalInSeconds = 43200L;
    }
}
