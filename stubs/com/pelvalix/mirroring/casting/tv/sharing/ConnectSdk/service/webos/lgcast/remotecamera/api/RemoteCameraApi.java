/* Stand-in for Connect SDK's LG Cast (webOS) module, which the app copies under its own package; only the
 * members the app's dispatchers name. No LG TV is reachable from the app's screens, so nothing creates these objects. */
package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.remotecamera.api;

import android.content.Intent;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.capability.RemoteCameraControl;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.remotecamera.service.CameraServiceError;

public class RemoteCameraApi {
    /** Passes a "playing" broadcast (extra "playing") on to the listener. */
    public static void handleBroadcast(RemoteCameraControl.RemoteCameraPlayingListener listener, Intent intent) {
        if (listener != null) {
            listener.onPlaying(intent.getBooleanExtra("playing", false));
        }
    }

    /** Passes an error broadcast (extra "error", a CameraServiceError name) on to the listener. */
    public static void handleErrorBroadcast(RemoteCameraApi api, RemoteCameraControl.RemoteCameraErrorListener listener, Intent intent) {
        if (listener != null) {
            String name = intent.getStringExtra("error");
            listener.onError(name == null ? CameraServiceError.ERROR_GENERIC : CameraServiceError.valueOf(name));
        }
    }
}
