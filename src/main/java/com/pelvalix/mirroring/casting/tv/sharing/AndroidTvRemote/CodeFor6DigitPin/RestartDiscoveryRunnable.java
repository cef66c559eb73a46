/*
 * Task posted by ResumeObserver that calls startDiscovery on the observer's activity and silently
 * drops any exception that call throws.
 */
package com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin;

public final class RestartDiscoveryRunnable implements Runnable {
    public final ResumeObserver resumeObserver;

    public RestartDiscoveryRunnable(ResumeObserver resumeObserver) {
        this.resumeObserver = resumeObserver;
    }

    @Override
    public final void run() {
        try {
            this.resumeObserver.activity.startDiscovery();
        } catch (Exception unused) {
        }
    }
}
