package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDevice;

import java.io.IOException;
import java.net.InetSocketAddress;

/** One way of finding devices on the network; a search is one bounded round. */
abstract class DiscoveryProvider {
    interface Found {
        void onFound(ConnectableDevice device);
    }

    /** Sends the query and reports each answer until the round's time is up. */
    abstract void search(Found found) throws IOException;

    /** Ends a running search early. */
    abstract void stop();

    /**
     * Where the query goes: the setting (a system property "host:port") or the protocol's
     * multicast group.
     */
    static InetSocketAddress target(String property, String multicastGroup, int port) {
        String value = System.getProperty(property);
        if (value == null || value.trim().isEmpty()) {
            return new InetSocketAddress(multicastGroup, port);
        }
        value = value.trim();
        int colon = value.lastIndexOf(':');
        if (colon < 0) {
            return new InetSocketAddress(value, port);
        }
        return new InetSocketAddress(value.substring(0, colon), Integer.parseInt(value.substring(colon + 1)));
    }
}
