/*
 * Stand-in for a Roku TV on the LAN (a device that can't be had here). It speaks the parts of
 * Roku's External Control Protocol (ECP, HTTP) the app uses and answers SSDP searches:
 *   GET  /query/device-info   device-info XML (serial number, names, power mode)
 *   POST /keypress/<Key>      records the key; PowerOff/PowerOn change the power mode
 *   GET  /                    UPnP device description (friendlyName, modelName)
 *   UDP  M-SEARCH (ST roku:ecp or ssdp:all) answered with Server/LOCATION/USN headers
 * It listens on 127.0.0.1 only. Start it beside the app with
 *   java -cp target/classes devices.roku.RokuTvStandIn [httpPort [ssdpPort]]
 * and point discovery at it with -Ddiscovery.ssdp.address=127.0.0.1:<ssdpPort>.
 */
package devices.roku;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public final class RokuTvStandIn implements AutoCloseable {
    /**
     * These identity values are fixed, where a real Roku reports its own serial number, name and
     * model.
     */
    public final String serialNumber = "SN0000000001";
    public final String friendlyName = "Stand-in Roku";
    public final String modelName = "Roku Express";

    private final HttpServer http;
    private final DatagramSocket ssdp;
    private final Thread ssdpThread;
    private final List<String> requests = new ArrayList<>();
    private volatile String powerMode = "PowerOn";
    private volatile boolean verbose;

    /** Binds the ECP server on 127.0.0.1:httpPort and the SSDP responder on 127.0.0.1:ssdpPort (0 = any free port). */
    public RokuTvStandIn(int httpPort, int ssdpPort) throws IOException {
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 8);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "roku-standin-http");
            t.setDaemon(true);
            return t;
        }));
        try {
            ssdp = new DatagramSocket(new InetSocketAddress(loopback, ssdpPort));
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }
        ssdpThread = new Thread(this::answerSearches, "roku-standin-ssdp");
        ssdpThread.setDaemon(true);
        http.start();
        ssdpThread.start();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int ssdpPort() {
        return ssdp.getLocalPort();
    }

    public void setPowerMode(String powerMode) {
        this.powerMode = powerMode;
    }

    public String powerMode() {
        return powerMode;
    }

    /** Requests received so far, as "METHOD /path". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private synchronized void record(String request) {
        requests.add(request);
        if (verbose) {
            System.out.println("roku stand-in: " + request);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        try (InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
        }
        record(method + " " + path);
        if ("GET".equals(method) && "/query/device-info".equals(path)) {
            reply(exchange, 200, deviceInfo());
        } else if ("GET".equals(method) && "/".equals(path)) {
            reply(exchange, 200, description());
        } else if ("POST".equals(method) && path.startsWith("/keypress/") && path.length() > "/keypress/".length()) {
            String key = path.substring("/keypress/".length());
            // Only PowerOff and PowerOn change state here; any other key is recorded and answered
            // 200 with no effect, where a real Roku acts on it.
            if ("PowerOff".equals(key)) {
                powerMode = "DisplayOff";
            } else if ("PowerOn".equals(key)) {
                powerMode = "PowerOn";
            }
            reply(exchange, 200, "");
        } else if (path.startsWith("/keypress/") || path.startsWith("/query/")) {
            reply(exchange, 405, "");
        } else {
            reply(exchange, 404, "");
        }
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (!body.isEmpty()) {
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        }
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String deviceInfo() {
        // A real Roku's device-info carries many more elements; this one holds only the udn,
        // serial number, vendor, model, friendly name and power mode.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"
                + "<device-info>\n"
                + "  <udn>29380007-0000-0000-0000-" + serialNumber.substring(2) + "</udn>\n"
                + "  <serial-number>" + serialNumber + "</serial-number>\n"
                + "  <vendor-name>Roku</vendor-name>\n"
                + "  <model-name>" + modelName + "</model-name>\n"
                + "  <friendly-device-name>" + friendlyName + "</friendly-device-name>\n"
                + "  <power-mode>" + powerMode + "</power-mode>\n"
                + "</device-info>\n";
    }

    private String description() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>urn:roku-com:device:player:1-0</deviceType>"
                + "<friendlyName>" + friendlyName + "</friendlyName>"
                + "<manufacturer>Roku</manufacturer>"
                + "<modelName>" + modelName + "</modelName>"
                + "<serialNumber>" + serialNumber + "</serialNumber>"
                + "</device></root>\n";
    }

    private void answerSearches() {
        byte[] buf = new byte[2048];
        while (!ssdp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                ssdp.receive(packet);
                String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (!message.startsWith("M-SEARCH")) {
                    continue;
                }
                String st = header(message, "st");
                if (!"roku:ecp".equals(st) && !"ssdp:all".equals(st)) {
                    continue;
                }
                record("M-SEARCH " + st);
                String answer = "HTTP/1.1 200 OK\r\n"
                        + "Cache-Control: max-age=3600\r\n"
                        + "ST: roku:ecp\r\n"
                        + "USN: uuid:roku:ecp:" + serialNumber + "\r\n"
                        + "Ext: \r\n"
                        + "Server: Roku/12.5.0 UPnP/1.0 Roku/12.5.0\r\n"
                        + "LOCATION: http://127.0.0.1:" + httpPort() + "/\r\n\r\n";
                byte[] out = answer.getBytes(StandardCharsets.US_ASCII);
                ssdp.send(new DatagramPacket(out, out.length, packet.getSocketAddress()));
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                // a broken datagram: wait for the next one
            }
        }
    }

    private static String header(String message, String name) {
        for (String line : message.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.ROOT).equals(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    @Override
    public void close() {
        ssdp.close();
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8060;
        int ssdpPort = args.length > 1 ? Integer.parseInt(args[1]) : 1900;
        RokuTvStandIn tv = new RokuTvStandIn(httpPort, ssdpPort);
        tv.verbose = true;
        System.out.println("Roku stand-in: ECP on http://127.0.0.1:" + tv.httpPort()
                + ", SSDP on 127.0.0.1:" + tv.ssdpPort()
                + " (start the app with -Ddiscovery.ssdp.address=127.0.0.1:" + tv.ssdpPort() + "); Ctrl-C stops it");
        Thread.currentThread().join();
    }
}
