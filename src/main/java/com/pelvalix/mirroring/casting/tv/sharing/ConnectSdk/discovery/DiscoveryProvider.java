package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDevice;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

/** One way of finding devices on the network; a search is one bounded round. */
abstract class DiscoveryProvider {
    interface Found {
        void onFound(ConnectableDevice device);
    }

    /** Sends the query and reports each answer until the round's time is up. */
    abstract void search(Found found) throws IOException;

    /** One answer of a search. */
    interface Answer {
        void onAnswer(DatagramPacket packet);
    }

    private static final int WAIT_MS = 3000;

    private volatile DatagramSocket socket;
    private volatile boolean stopped;

    /** Sends the query to target and hands each answer (up to bufferSize bytes) on for 3 seconds. */
    void receive(InetSocketAddress target, byte[] query, int bufferSize, Answer answer) throws IOException {
        stopped = false;
        try (DatagramSocket s = new DatagramSocket()) {
            socket = s;
            if (stopped) {
                return;
            }
            try {
                s.send(new DatagramPacket(query, query.length, target));
            } catch (IOException e) {
                if (stopped) {
                    return;
                }
                throw e;
            }
            long end = System.currentTimeMillis() + WAIT_MS;
            byte[] buf = new byte[bufferSize];
            while (true) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    s.setSoTimeout((int) left);
                    s.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                } catch (IOException e) {
                    if (stopped) {
                        break;
                    }
                    throw e;
                }
                answer.onAnswer(packet);
            }
        } finally {
            socket = null;
        }
    }

    /** Ends a running search early. */
    void stop() {
        stopped = true;
        DatagramSocket s = socket;
        if (s != null) {
            s.close();
        }
    }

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
