package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.core.Util;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.DeviceService;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A device found on the network: its address, name and the server string it announced
 * (SSDP "Server:" header, or "Chromecast ..." for a Cast service found by mDNS). The remotes
 * talk to the device themselves (Roku ECP, Android TV pairing), so connecting needs no
 * handshake here: the device is ready at once.
 */
public class ConnectableDevice {
    private final String id;
    private final String ipAddress;
    private final String server;
    private volatile String friendlyName;
    private volatile String modelName;
    private volatile boolean connected;
    private DeviceService.PairingType pairingType = DeviceService.PairingType.NONE;
    private final CopyOnWriteArrayList<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();

    public ConnectableDevice(String id, String ipAddress, String friendlyName, String modelName, String server) {
        this.id = id;
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.server = server;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getServer() {
        return server;
    }

    /** Takes the name and model of a later answer from the same device. */
    public void update(ConnectableDevice other) {
        if (other.friendlyName != null) {
            friendlyName = other.friendlyName;
        }
        if (other.modelName != null) {
            modelName = other.modelName;
        }
    }

    public void addListener(ConnectableDeviceListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onDeviceReady(ConnectableDevice.this);
                }
            }
        });
    }

    public void disconnect() {
        if (!connected) {
            return;
        }
        connected = false;
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onDeviceDisconnected(ConnectableDevice.this);
                }
            }
        });
    }

    @Override
    public String toString() {
        return "ConnectableDevice{" + friendlyName + ", " + ipAddress + ", " + server + "}";
    }
}
