// Stand-in for Connect SDK's LG Cast CameraCapture (the SDK is not in the tree): its error callback
// and the error report it makes (logged).
package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.remotecamera.capture;

import android.util.Log;

public final class CameraCapture {
    private CameraCapture() {}

    public interface ErrorCallback {
        void onError(String error);
    }

    public static void b(String error) {
        Log.e("CameraCapture", "camera error: " + error);
    }
}
