/*
 * Receives connection events from a ConnectableDevice. That class itself fires only onDeviceReady
 * and onDeviceDisconnected, both posted to the main thread to every listener registered.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.DeviceService;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.command.ServiceCommandError;

import java.util.List;

/** Connection events of one device. */
public interface ConnectableDeviceListener {
    void onDeviceReady(ConnectableDevice device);

    void onDeviceDisconnected(ConnectableDevice device);

    void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType);

    void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed);

    void onConnectionFailed(ConnectableDevice device, ServiceCommandError error);
}
