/*
 * Holds one process-wide set of connection settings for the Android TV remote: fixed service and
 * app names, plus defaults for the address, client name and key name.
 */
package app.feedback;

public final class RemoteConfig {
    public String serviceId = "com.remote.example/androidTvRemote";
    public String appName = "androidTvRemoteJava";
    public String ipAddress;
    public String clientName;
    public String keyName;

    public static volatile RemoteConfig instance;

    /**
     * Creates the single instance lazily with double-checked locking; the volatile field and the
     * local copy let the fast path read it once without locking.
     */
    public static RemoteConfig getInstance() {
        RemoteConfig result = instance;
        if (result != null) return result;
        synchronized(RemoteConfig.class) {
            if (instance == null) {
                instance = new RemoteConfig();
            }
            return instance;
        }
    }

    public RemoteConfig(){
        // The address starts empty until a caller sets it.
        this.ipAddress = "";
        this.clientName = "androidTvRemote";
        this.keyName = "remote";
        "KeyStore_Password".toCharArray();
    }
}
