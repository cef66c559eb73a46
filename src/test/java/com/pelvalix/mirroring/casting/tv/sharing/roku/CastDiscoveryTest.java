/*
 * Checks that the discovery manager finds a Cast device over mDNS. A loopback socket plays the TV:
 * it receives the manager's query and replies with a DNS response built by hand. System properties
 * point the mDNS and SSDP addresses at two loopback sockets, one that replies and one that never
 * does, so only the mDNS path can report a device. answer() assembles the reply from name() and
 * record(). The listener collects devices until one arrives or five seconds pass.
 */
package com.pelvalix.mirroring.casting.tv.sharing.roku;

import androidx.test.core.app.ApplicationProvider;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDevice;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery.DiscoveryManager;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery.DiscoveryManagerListener;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.command.ServiceCommandError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cast devices (Android TV) answer the mDNS search; the Android TV screens keep those whose server says "chromecast". */
@RunWith(RobolectricTestRunner.class)
public class CastDiscoveryTest {

    /**
     * Writes a DNS name in wire form: each dot-separated label as a length byte followed by its
     * UTF-8 bytes, then a zero byte to end it. For example, "_googlecast._tcp.local" becomes 11
     * "_googlecast", 4 "_tcp", 5 "local", 0.
     */
    private static void name(ByteArrayOutputStream out, String name) {
        for (String label : name.split("\\.")) {
            out.write(label.length());
            out.writeBytes(label.getBytes(StandardCharsets.UTF_8));
        }
        out.write(0);
    }

    /**
     * Appends one resource record: the owner name bytes as given, then a 2-byte type (high byte
     * 0), class 1 (IN) and a 32-bit TTL of 120 seconds. A big-endian 16-bit data length and the
     * data follow, so a 4-byte A address gives length bytes 0, 4.
     */
    private static void record(ByteArrayOutputStream out, byte[] owner, int type, byte[] data) {
        out.writeBytes(owner);
        out.writeBytes(new byte[]{0, (byte) type, 0, 1, 0, 0, 0, 120, (byte) (data.length >> 8), (byte) data.length});
        out.writeBytes(data);
    }

    /** An mDNS answer as a TV sends it: PTR (owner compressed to the question), SRV, TXT and A. */
    private static byte[] answer() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // DNS header: ID 0, flags 0x84 0 (a response, authoritative) and one question. The counts
        // then give one answer (the PTR) and three additional records (SRV, TXT and A), matching
        // the four record() calls below.
        out.writeBytes(new byte[]{0, 0, (byte) 0x84, 0, 0, 1, 0, 1, 0, 0, 0, 3});
        name(out, "_googlecast._tcp.local");
        // Question type 12 (PTR) and class 1 end the question, which starts at offset 12, right
        // after the 12-byte header.
        out.writeBytes(new byte[]{0, 12, 0, 1});
        ByteArrayOutputStream instance = new ByteArrayOutputStream();
        // Length byte of the first label, the 10 characters of "TV-1234abc".
        instance.write(10);
        instance.writeBytes("TV-1234abc".getBytes(StandardCharsets.UTF_8));
        // A compression pointer (top two bits set) to offset 12, so the instance name ends with
        // the question's service name without repeating it.
        instance.writeBytes(new byte[]{(byte) 0xc0, 12});
        record(out, new byte[]{(byte) 0xc0, 12}, 12, instance.toByteArray());
        ByteArrayOutputStream srv = new ByteArrayOutputStream();
        // SRV priority 0, weight 0 and port 0x1f49 (8009), followed by the target host name.
        srv.writeBytes(new byte[]{0, 0, 0, 0, 0x1f, 0x49});
        name(srv, "tv-1234abc.local");
        // The SRV and TXT owners reuse the instance name bytes, so both records attach to the
        // instance that the PTR names.
        record(out, instance.toByteArray(), 33, srv.toByteArray());
        ByteArrayOutputStream txt = new ByteArrayOutputStream();
        // Each TXT entry is a length byte plus its text; the "fn" entry is the friendly name
        // asserted below.
        for (String entry : new String[]{"id=1234abc", "md=BRAVIA 4K", "fn=Living Room TV"}) {
            txt.write(entry.length());
            txt.writeBytes(entry.getBytes(StandardCharsets.UTF_8));
        }
        record(out, instance.toByteArray(), 16, txt.toByteArray());
        ByteArrayOutputStream host = new ByteArrayOutputStream();
        name(host, "tv-1234abc.local");
        record(out, host.toByteArray(), 1, new byte[]{127, 0, 0, 1});
        return out.toByteArray();
    }

    @Test
    public void castDeviceAnsweringTheMdnsSearchIsReported() throws Exception {
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        try (DatagramSocket tv = new DatagramSocket(new InetSocketAddress(loopback, 0));
             DatagramSocket silent = new DatagramSocket(new InetSocketAddress(loopback, 0))) {
            // Both searches are redirected to loopback ports. The SSDP socket never replies, so a
            // reported device can only come from the mDNS answer.
            System.setProperty("discovery.mdns.address", "127.0.0.1:" + tv.getLocalPort());
            System.setProperty("discovery.ssdp.address", "127.0.0.1:" + silent.getLocalPort());
            // A thread-safe list, because the polling loop below reads it while the listener adds
            // to it.
            List<ConnectableDevice> found = new CopyOnWriteArrayList<>();
            DiscoveryManager.init(ApplicationProvider.getApplicationContext());
            DiscoveryManager manager = DiscoveryManager.getInstance();
            manager.stop(); // a search left running by an earlier test ends
            DiscoveryManagerListener listener = new DiscoveryManagerListener() {
                public void onDeviceAdded(DiscoveryManager m, ConnectableDevice device) {
                    found.add(device);
                }

                public void onDeviceUpdated(DiscoveryManager m, ConnectableDevice device) {
                }

                public void onDeviceRemoved(DiscoveryManager m, ConnectableDevice device) {
                }

                public void onDiscoveryFailed(DiscoveryManager m, ServiceCommandError error) {
                }
            };
            manager.registerDefaultDeviceTypes();
            manager.addListener(listener);
            manager.start();

            // If no query arrives within five seconds, receive throws and the test fails.
            tv.setSoTimeout(5000);
            DatagramPacket query = new DatagramPacket(new byte[512], 512);
            tv.receive(query);
            byte[] q = query.getData();
            // In a single-question query the last four bytes are type and class, so the
            // third-to-last byte is the low byte of the question type.
            assertEquals(12, q[query.getLength() - 3]); // PTR question
            byte[] reply = answer();
            // Replying to the query's source address sends the answer back to the manager's own
            // socket.
            tv.send(new DatagramPacket(reply, reply.length, query.getSocketAddress()));

            // Polls every 20 ms for up to five seconds. An empty list falls through to the size
            // assertion.
            long end = System.currentTimeMillis() + 5000;
            while (found.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            // The search is stopped before the assertions, so a failing assertion does not leave
            // it running for the next test.
            manager.removeListener(listener);
            manager.stop();
            assertEquals(1, found.size());
            ConnectableDevice device = found.get(0);
            assertEquals("Living Room TV", device.getFriendlyName());
            assertEquals("127.0.0.1", device.getIpAddress());
            assertTrue(device.getServer().toLowerCase().contains("chromecast"));
        } finally {
            // Clearing the properties in finally keeps the loopback addresses from reaching later
            // tests, even after a failure.
            System.clearProperty("discovery.mdns.address");
            System.clearProperty("discovery.ssdp.address");
        }
    }
}
