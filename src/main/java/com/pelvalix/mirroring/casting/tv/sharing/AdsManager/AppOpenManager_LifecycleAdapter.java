package com.pelvalix.mirroring.casting.tv.sharing.AdsManager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;


/**
 * Forwards process lifecycle events to AppOpenManager; only ON_START is handled.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager app) {
        appOpenManager = app;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event e, boolean skip, MethodCallsLogger logger) {
        boolean has = logger != null;
        // When skip is set, the event is dropped.
        if (skip) return;
        if (e == Lifecycle.Event.ON_START) {
            if (has) {
                // record the call so onStart runs only once per event dispatch: bit 1 marks onStart
                // as done, so a repeat within the same dispatch returns here.
                if (!logger.approveCall("onStart", 1)) return;
            }
            appOpenManager.onStart();
        }
    }
}
