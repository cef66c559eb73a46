/* Stand-in for Connect SDK's LG Cast (webOS) module, which the app copies under its own package; only the
 * members the app's dispatchers name. No LG TV is reachable from the app's screens, so nothing creates these objects. */
package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.common.streaming;

import java.util.concurrent.CountDownLatch;

public class RTPStreaming {
    /** Waits until the streaming side counts the latch down. */
    public static void awaitLatch(RTPStreaming streaming, CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
