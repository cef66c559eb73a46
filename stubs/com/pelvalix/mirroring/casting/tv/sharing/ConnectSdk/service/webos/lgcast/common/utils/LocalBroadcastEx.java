/* Stand-in for Connect SDK's LG Cast (webOS) module, which the app copies under its own package; only the
 * members the app's dispatchers name. No LG TV is reachable from the app's screens, so nothing creates these objects. */
package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.common.utils;

import android.content.Intent;

public class LocalBroadcastEx {
    public interface BroadcastListener {
        void onReceive(Intent intent);
    }
}
