/*
 * Runnable posted by ConfigureDeviceFragment's LiveBus observer 300 ms after a refresh; it shows
 * the progress layout, restarts discovery, and swallows any exception.
 */
package com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.fragments;

public final class DelayedRefreshTask implements Runnable {

    public final ConfigureDeviceFragment observer;

    public DelayedRefreshTask(ConfigureDeviceFragment observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        try {
            this.observer.setProgressHidden(false);
            this.observer.startDiscovery();
        } catch (Exception ignored) {
        }
    }
}
