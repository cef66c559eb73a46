package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.core;

import android.os.Handler;
import android.os.Looper;

/** Small helpers shared by the discovery classes. */
public final class Util {
    private static Handler handler;

    private Util() {
    }

    /** Runs the task on the main thread (posted, also when called from it). */
    public static synchronized void runOnUI(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }
}
