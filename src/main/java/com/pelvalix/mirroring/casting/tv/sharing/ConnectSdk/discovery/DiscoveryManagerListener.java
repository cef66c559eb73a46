/*
 * Receives events from DiscoveryManager, which calls onDeviceAdded, onDeviceUpdated and
 * onDiscoveryFailed from its search threads and from addListener.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDevice;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.command.ServiceCommandError;

/** Discovery events; they arrive on a discovery thread. */
public interface DiscoveryManagerListener {
    /**
     * The replay of known devices inside addListener runs on the thread that calls addListener,
     * not on a discovery thread.
     */
    void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device);

    void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device);

    void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device);

    void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error);
}
