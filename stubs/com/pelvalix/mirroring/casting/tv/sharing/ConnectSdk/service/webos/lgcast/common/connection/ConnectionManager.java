/* Stand-in for Connect SDK's LG Cast (webOS) module, which the app copies under its own package; only the
 * members the app's dispatchers name. No LG TV is reachable from the app's screens, so nothing creates these objects. */
package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.common.connection;

public class ConnectionManager {
    public boolean connected;

    public static void updateState(ConnectionManager manager, boolean connected) {
        manager.connected = connected;
    }
}
