/*
 * Sends one SSDP search and turns each 200 answer into a device. search passes each received
 * packet to parseHeaders, takes its id and address from the USN and LOCATION headers, and fetches
 * the device description only for ids not yet seen in this search. readDescription returns null on
 * any failure, and search then falls back to the IP as the name and no model.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDevice;

import org.xmlpull.v1.XmlPullParser;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * SSDP search (UPnP): an M-SEARCH for the Roku ECP service type, answers read for 3 seconds.
 * Each answer's "Server:" header becomes the device's server string; its LOCATION is fetched
 * for the friendly name and model. The target is the setting "discovery.ssdp.address"
 * (host:port), else the SSDP multicast group.
 */
final class SsdpDiscoveryProvider extends DiscoveryProvider {
    static final String ADDRESS_SETTING = "discovery.ssdp.address";
    static final String SEARCH_TARGET = "roku:ecp";

    @Override
    void search(Found found) throws IOException {
        InetSocketAddress target = target(ADDRESS_SETTING, "239.255.255.250", 1900);
        // HOST always names the multicast group, even when the setting redirects the target. MX 2
        // lets each responder delay its answer by up to 2 seconds.
        String request = "M-SEARCH * HTTP/1.1\r\n"
                + "HOST: 239.255.255.250:1900\r\n"
                + "MAN: \"ssdp:discover\"\r\n"
                + "MX: 2\r\n"
                + "ST: " + SEARCH_TARGET + "\r\n\r\n";
        byte[] out = request.getBytes(StandardCharsets.US_ASCII);
        Set<String> seen = new HashSet<>();
        receive(target, out, 2048, packet -> {
            Map<String, String> headers = parseHeaders(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            // Anything that is not a 200 answer is skipped.
            if (headers == null) {
                return;
            }
            String usn = headers.get("usn");
            String location = headers.get("location");
            String ip = packet.getAddress().getHostAddress();
            if (location != null) {
                try {
                    // A malformed URL throws MalformedURLException, which is an IOException, so
                    // the sender's address is kept.
                    ip = new URL(location).getHost();
                } catch (IOException ignored) {
                }
            }
            String id = usn != null ? usn : ip;
            // Checked before the description fetch, so each device's description is fetched at
            // most once per search.
            if (!seen.add(id)) {
                return;
            }
            String[] description = location == null ? null : readDescription(location);
            String name = description != null && description[0] != null ? description[0] : ip;
            String model = description != null ? description[1] : null;
            found.onFound(new ConnectableDevice(id, ip, name, model, headers.get("server")));
        });
    }

    /** Headers of an "HTTP/1.1 200 OK" search answer, names in lower case; null for others. */
    static Map<String, String> parseHeaders(String message) {
        String[] lines = message.split("\r?\n");
        // An empty message splits into one empty line, which fails this check.
        if (lines.length == 0 || !lines[0].startsWith("HTTP/1.1 200")) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
        }
        return headers;
    }

    /** friendlyName and modelName from the UPnP device description; null if it can't be read. */
    private static String[] readDescription(String location) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(location).openConnection();
            // Caps the wait on a device that is silent at connect or while reading at two seconds
            // each.
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            String[] result = new String[2];
            try (InputStream in = connection.getInputStream()) {
                XmlPullParser parser = Xml.newPullParser();
                // A null encoding lets the parser detect the encoding itself.
                parser.setInput(in, null);
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    // Only the first friendlyName and first modelName are kept; either may stay
                    // null if its tag is absent.
                    if ("friendlyName".equals(parser.getName()) && result[0] == null) {
                        result[0] = parser.nextText().trim();
                    } else if ("modelName".equals(parser.getName()) && result[1] == null) {
                        result[1] = parser.nextText().trim();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early null returns.
                connection.disconnect();
            }
        }
    }
}
