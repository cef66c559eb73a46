/* Stand-in for Connect SDK's LG Cast (webOS) module, which the app copies under its own package; only the
 * members the app's dispatchers name. No LG TV is reachable from the app's screens, so nothing creates these objects. */
package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.capability;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.remotecamera.service.CameraServiceError;

public interface RemoteCameraControl {
    interface RemoteCameraPlayingListener {
        void onPlaying(boolean playing);
    }

    interface RemoteCameraErrorListener {
        void onError(CameraServiceError error);
    }
}
