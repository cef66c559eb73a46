/*
 * Builds one DNS question, sends it to the target and turns each answer packet into devices.
 * search passes every received packet to parse, which uses readName and u16 to walk the question
 * and record sections. parse collects PTR, SRV, TXT and A records into maps keyed by lower-cased
 * owner name, then joins them per service instance. search drops devices whose id it has already
 * reported, so each is reported once per search. A packet that parse throws on is dropped whole,
 * and later packets are still read.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * mDNS / DNS-SD search for Cast devices (Chromecast, Android TV): a PTR question for
 * "_googlecast._tcp.local" asking for unicast answers, answers read for 3 seconds. The PTR,
 * SRV, TXT and A records of an answer give the device: TXT "fn" is the friendly name, "md" the
 * model, and the server string is "Chromecast " + model. The target is the setting
 * "discovery.mdns.address" (host:port), else the mDNS multicast group.
 */
final class MdnsDiscoveryProvider extends DiscoveryProvider {
    static final String ADDRESS_SETTING = "discovery.mdns.address";
    static final String SERVICE = "_googlecast._tcp.local";
    /**
     * DNS record type codes; parse acts on these four and skips records of any other type by their
     * data length.
     */
    private static final int TYPE_A = 1;
    private static final int TYPE_PTR = 12;
    private static final int TYPE_TXT = 16;
    private static final int TYPE_SRV = 33;

    @Override
    void search(Found found) throws IOException {
        InetSocketAddress target = target(ADDRESS_SETTING, "224.0.0.251", 5353);
        byte[] query = query(SERVICE);
        // A fresh set on each call, so a new search reports the same devices again.
        Set<String> seen = new HashSet<>();
        receive(target, query, 9000, packet -> {
            List<ConnectableDevice> devices;
            try {
                devices = parse(packet.getData(), packet.getLength(), packet.getAddress().getHostAddress());
            } catch (RuntimeException malformed) {
                return;
            }
            for (ConnectableDevice device : devices) {
                // add is false for an id already seen, so a device that answers twice, even within
                // one packet, reaches found once.
                if (seen.add(device.getId())) {
                    found.onFound(device);
                }
            }
        });
    }

    /** A DNS message with one PTR question (class IN, unicast answer requested). */
    static byte[] query(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The fixed 12-byte header comes first, so the question starts at offset 12, where parse
        // also begins reading.
        out.write(new byte[]{0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0}, 0, 12);
        // Each label is written as its byte length and then its bytes; for example "_tcp" becomes
        // 4 followed by four bytes.
        for (String label : name.split("\\.")) {
            byte[] bytes = label.getBytes(StandardCharsets.UTF_8);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(0);
        // Type and class are written as two bytes each, high byte first. The 0x80 sets the top bit
        // of the class, which asks responders for a unicast reply.
        out.write(0);
        out.write(TYPE_PTR);
        out.write(0x80);
        out.write(1);
        return out.toByteArray();
    }

    /** The Cast devices a DNS answer describes. */
    static List<ConnectableDevice> parse(byte[] data, int length, String sourceIp) {
        // A one-element array, so readName can move the shared read position.
        int[] pos = {12};
        int questions = u16(data, 4);
        // Answer, authority and additional counts are summed, because all three sections are read
        // the same way as one run of records.
        int records = u16(data, 6) + u16(data, 8) + u16(data, 10);
        for (int i = 0; i < questions; i++) {
            readName(data, length, pos);
            // Skips the 4 bytes of type and class that follow each question name.
            pos[0] += 4;
        }
        List<String> instances = new ArrayList<>();
        Map<String, String> srvTarget = new HashMap<>();
        Map<String, Map<String, String>> txt = new HashMap<>();
        Map<String, String> addresses = new HashMap<>();
        for (int i = 0; i < records; i++) {
            // Owner names and the names stored as values are both lower-cased, so the later map
            // lookups match whatever case a responder used.
            String name = readName(data, length, pos).toLowerCase();
            // After the name come type (2 bytes), class (2), TTL (4) and data length (2), so the
            // length is at +8 and the data at +10.
            int type = u16(data, pos[0]);
            int rdLength = u16(data, pos[0] + 8);
            int start = pos[0] + 10;
            if (start + rdLength > length) {
                throw new IllegalArgumentException("record beyond the message");
            }
            // A separate cursor for names inside the record data. pos is reset from start and
            // rdLength below, so it does not matter how far this cursor moves.
            int[] at = {start};
            if (type == TYPE_PTR && name.equals(SERVICE)) {
                instances.add(readName(data, length, at).toLowerCase());
            } else if (type == TYPE_SRV) {
                // SRV data starts with priority, weight and port, two bytes each, followed by the
                // target host name.
                at[0] += 6;
                srvTarget.put(name, readName(data, length, at).toLowerCase());
            } else if (type == TYPE_TXT) {
                Map<String, String> values = new HashMap<>();
                int p = start;
                // TXT data is a run of length-prefixed strings. For example, the bytes
                // 5,'f','n','=','T','V' give key fn and value TV, and p moves on 6.
                while (p < start + rdLength) {
                    int len = data[p] & 0xff;
                    // The length is clipped to the end of the record, so a string that claims more
                    // bytes than remain reads only what is there.
                    String entry = new String(data, p + 1, Math.min(len, start + rdLength - p - 1), StandardCharsets.UTF_8);
                    int eq = entry.indexOf('=');
                    // Entries with no '=' or an empty key are dropped; a repeated key keeps its
                    // last value.
                    if (eq > 0) {
                        values.put(entry.substring(0, eq), entry.substring(eq + 1));
                    }
                    p += len + 1;
                }
                txt.put(name, values);
            } else if (type == TYPE_A && rdLength == 4) {
                addresses.put(name, (data[start] & 0xff) + "." + (data[start + 1] & 0xff) + "." + (data[start + 2] & 0xff) + "." + (data[start + 3] & 0xff));
            }
            // Moving by the declared length skips any unhandled record type.
            pos[0] = start + rdLength;
        }
        List<ConnectableDevice> devices = new ArrayList<>();
        for (String instance : instances) {
            Map<String, String> values = txt.containsKey(instance) ? txt.get(instance) : new HashMap<String, String>();
            String host = srvTarget.get(instance);
            // Uses the A record of the SRV target when both are in this packet, else the packet's
            // sender.
            String ip = host != null && addresses.containsKey(host) ? addresses.get(host) : sourceIp;
            String model = values.get("md");
            String name = values.get("fn");
            if (name == null) {
                // Without "fn", the name is the lower-cased instance minus "." and the service;
                // for example, "den._googlecast._tcp.local" gives "den".
                name = instance.substring(0, instance.length() - SERVICE.length() - 1);
            }
            devices.add(new ConnectableDevice(instance, ip, name, model,
                    "Chromecast" + (model == null ? "" : " " + model)));
        }
        return devices;
    }

    private static int u16(byte[] data, int at) {
        // Big-endian unsigned value; for example, the bytes 0x01, 0x2C give 300.
        return ((data[at] & 0xff) << 8) | (data[at + 1] & 0xff);
    }

    /** A domain name at pos (compression pointers followed); pos moves past it. */
    private static String readName(byte[] data, int length, int[] pos) {
        StringBuilder name = new StringBuilder();
        int p = pos[0];
        // Stays -1 until the first pointer, then holds the position just past that pointer, which
        // is where the caller resumes.
        int end = -1;
        // Only pointer jumps count toward 32, so a pointer cycle throws while a long plain name
        // does not.
        for (int jumps = 0; jumps < 32; ) {
            if (p >= length) {
                throw new IllegalArgumentException("name beyond the message");
            }
            int len = data[p] & 0xff;
            if (len == 0) {
                // Trace: a name at offset 40 holding label "tv" then pointer C0 0C reads "tv",
                // sets end to 45 and jumps to offset 12. At the final zero, pos becomes 45.
                pos[0] = end < 0 ? p + 1 : end;
                return name.toString();
            }
            // Both top bits set mark a two-byte pointer whose low 14 bits are an offset from the
            // start of the message.
            if ((len & 0xc0) == 0xc0) {
                if (end < 0) {
                    end = p + 2;
                }
                p = ((len & 0x3f) << 8) | (data[p + 1] & 0xff);
                jumps++;
                continue;
            }
            if (name.length() > 0) {
                name.append('.');
            }
            name.append(new String(data, p + 1, len, StandardCharsets.UTF_8));
            p += len + 1;
        }
        throw new IllegalArgumentException("name pointer loop");
    }
}
