package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.core;

import android.os.Handler;
import android.os.Looper;

/** Small helpers shared by the discovery classes. */
public final class Util {
    private Util() {
    }

    /** Runs the task on the main thread (posted, also when called from it). */
    public static void runOnUI(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
