/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package remoteconfig;

/** RemoteConfigComponent: hands out the default RemoteConfig instance. */
public final class RemoteConfigProvider {
    private RemoteConfig remoteConfig;

    public synchronized RemoteConfig get() {
        if (remoteConfig == null) {
            remoteConfig = new RemoteConfig();
        }
        return remoteConfig;
    }
}
