/* Stand-in for Connect SDK's LG Cast (webOS) module, which the app copies under its own package; only the
 * members the app's dispatchers name. No LG TV is reachable from the app's screens, so nothing creates these objects. */
package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.remotecamera.capture;

import android.util.Log;

public class CameraCapture {
    public interface ErrorCallback {
        void onError(String error);
    }

    /** Reports a capture error. */
    public static void b(String error) {
        Log.e("CameraCapture", "capture error: " + error);
    }
}
