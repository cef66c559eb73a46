package com.pelvalix.mirroring.casting.tv.sharing.AdsManager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

/**
 * Forwards process lifecycle events to AppOpenManager; only ON_START is handled.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager app) {
        appOpenManager = app;
    }

    @Override
    public final void a(Lifecycle.Event e, boolean skip, MethodCallsLogger logger) {
        boolean has = logger != null;
        // When skip is set, the event is dropped.
        if (skip) return;
        if (e == Lifecycle.Event.ON_START) {
            if (has) {
                // record the call so onStart runs only once per event dispatch
                Integer calledMask = (Integer) ((Map) logger.d).get("onStart");
                // A missing entry counts as not yet called.
                int mask = calledMask != null ? calledMask : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                ((Map) logger.d).put("onStart", mask | 1);
                // Bit 1 marks onStart as done, so a repeat within the same dispatch returns here.
                if (alreadyCalled) return;
            }
            appOpenManager.onStart();
        }
    }
}
