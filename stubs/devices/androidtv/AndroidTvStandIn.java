/*
 * Stand-in for an Android TV on the LAN (a device that can't be had here). It speaks the parts of
 * the Android TV remote protocol the app uses, on 127.0.0.1 only:
 *   TLS 6467  pairing: answers the pairing request, options and configuration; then shows a code
 *             made from both certificates and a nonce (hex of SHA-256(client modulus, client
 *             exponent, TV modulus, TV exponent, nonce)[0] followed by the nonce) and checks the
 *             secret the client sends: acknowledged (status 200) or refused (status 402).
 *   TLS 6466  remote: accepts only clients whose certificate was paired; records the key events
 *             (RemoteMessage field 10: key code, direction).
 *   UDP       mDNS answers (PTR/SRV/TXT/A) for a "_googlecast._tcp.local" question, sent back to
 *             the asking port.
 * Each message is a protobuf frame preceded by its length as a varint. Start it beside the app with
 *   java -cp <classpath> devices.androidtv.AndroidTvStandIn [mdnsPort [codeFile]]
 * and point discovery at it with -Ddiscovery.mdns.address=127.0.0.1:<mdnsPort>. With codeFile, the
 * code on the "TV screen" is also written to that file (the start command can type it from there).
 */
package devices.androidtv;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class AndroidTvStandIn implements AutoCloseable {
    public static final int PAIRING_PORT = 6467;
    public static final int REMOTE_PORT = 6466;
    public final String friendlyName = "Stand-in Android TV";
    public final String modelName = "Android TV";

    private final SSLServerSocket pairing;
    private final SSLServerSocket remote;
    private final DatagramSocket mdns;
    private final X509Certificate certificate;
    private final Set<BigInteger> pairedModuli = ConcurrentHashMap.newKeySet();
    private final BlockingQueue<String> codes = new LinkedBlockingQueue<>();
    private final BlockingQueue<Boolean> secrets = new LinkedBlockingQueue<>();
    private final BlockingQueue<int[]> keys = new LinkedBlockingQueue<>();
    private volatile boolean closed;
    private volatile boolean verbose;
    private volatile java.nio.file.Path codeFile;

    /** Binds the pairing and remote ports on 127.0.0.1 and the mDNS responder on 127.0.0.1:mdnsPort (0 = any). */
    public AndroidTvStandIn(int mdnsPort) throws Exception {
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=" + friendlyName);
        long now = System.currentTimeMillis();
        certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                BigInteger.valueOf(now), new Date(now - 86_400_000L), new Date(now + 86_400_000L), name, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("tv", pair.getPrivate(), "tv".toCharArray(), new Certificate[]{certificate});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "tv".toCharArray());

        pairing = server(kmf, loopback, PAIRING_PORT, false);
        try {
            remote = server(kmf, loopback, REMOTE_PORT, true);
            try {
                mdns = new DatagramSocket(new InetSocketAddress(loopback, mdnsPort));
            } catch (IOException e) {
                remote.close();
                throw e;
            }
        } catch (IOException e) {
            pairing.close();
            throw e;
        }
        daemon("androidtv-standin-pairing", () -> accept(pairing, this::pair));
        daemon("androidtv-standin-remote", () -> accept(remote, this::record));
        daemon("androidtv-standin-mdns", this::answerQuestions);
    }

    public int mdnsPort() {
        return mdns.getLocalPort();
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /** The next code the TV shows, or null after timeoutMs. */
    public String awaitCode(long timeoutMs) throws InterruptedException {
        return codes.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    /** Whether the next secret received was right, or null after timeoutMs. */
    public Boolean awaitSecret(long timeoutMs) throws InterruptedException {
        return secrets.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    /** The next key event {key code, direction}, or null after timeoutMs. */
    public int[] awaitKey(long timeoutMs) throws InterruptedException {
        return keys.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    public int pairedClients() {
        return pairedModuli.size();
    }

    @Override
    public void close() {
        closed = true;
        for (AutoCloseable c : new AutoCloseable[]{pairing, remote, mdns}) {
            try {
                c.close();
            } catch (Exception ignored) {
                // closing
            }
        }
    }

    private SSLServerSocket server(KeyManagerFactory kmf, InetAddress address, int port, boolean pairedOnly) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), new TrustManager[]{new ClientCheck(pairedOnly)}, new SecureRandom());
        SSLServerSocket socket = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(port, 4, address);
        // TLS 1.2: a refused client certificate ends the client's handshake, as on the TV.
        socket.setEnabledProtocols(new String[]{"TLSv1.2"});
        if (pairedOnly) {
            socket.setNeedClientAuth(true);
        } else {
            socket.setWantClientAuth(true);
        }
        return socket;
    }

    /** Pairing takes any client certificate; the remote port only paired ones. */
    private final class ClientCheck implements X509TrustManager {
        private final boolean pairedOnly;

        ClientCheck(boolean pairedOnly) {
            this.pairedOnly = pairedOnly;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (pairedOnly && (chain.length == 0 || !pairedModuli.contains(modulus(chain[0])))) {
                throw new CertificateException("client not paired");
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    private interface Session {
        void run(SSLSocket socket) throws Exception;
    }

    private void accept(SSLServerSocket server, Session session) {
        while (!closed) {
            try {
                SSLSocket socket = (SSLSocket) server.accept();
                socket.setSoTimeout(60_000);
                daemon("androidtv-standin-session", () -> {
                    try (SSLSocket s = socket) {
                        session.run(s);
                    } catch (Exception e) {
                        log("session ended: " + e);
                    }
                });
            } catch (IOException e) {
                if (!closed) {
                    log("accept failed: " + e);
                }
            }
        }
    }

    private void pair(SSLSocket socket) throws Exception {
        socket.startHandshake();
        X509Certificate client = (X509Certificate) socket.getSession().getPeerCertificates()[0];
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();
        byte[] expected = null;
        byte[] frame;
        while ((frame = readFrame(in)) != null) {
            Fields message = new Fields(frame);
            if (message.has(10)) {
                out.write(reply(200, 11, field(1, friendlyName.getBytes(StandardCharsets.UTF_8))));
            } else if (message.has(20)) {
                out.write(reply(200, 20, message.bytes(20)));
            } else if (message.has(30)) {
                out.write(reply(200, 31, new byte[0]));
                byte[] nonce = new byte[2];
                new SecureRandom().nextBytes(nonce);
                expected = secret(client, certificate, nonce);
                String code = String.format(Locale.ROOT, "%02X%02X%02X", expected[0], nonce[0], nonce[1]);
                log("code on the TV screen: " + code);
                if (codeFile != null) {
                    java.nio.file.Files.write(codeFile, code.getBytes(StandardCharsets.US_ASCII));
                }
                codes.add(code);
            } else if (message.has(40)) {
                byte[] secret = new Fields(message.bytes(40)).bytes(1);
                boolean right = expected != null && Arrays.equals(expected, secret);
                log(right ? "secret right: client paired" : "secret wrong: pairing refused");
                secrets.add(right);
                if (right) {
                    pairedModuli.add(modulus(client));
                    out.write(reply(200, 41, field(1, secret)));
                } else {
                    out.write(reply(402, 0, null));
                    return;
                }
            }
        }
    }

    /**
     * This session only reads frames and never writes to the client. A real TV also sends its own
     * messages on the remote channel, such as pings, which a client would expect to answer.
     */
    private void record(SSLSocket socket) throws Exception {
        socket.startHandshake();
        log("remote connected");
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte[] frame;
        while ((frame = readFrame(in)) != null) {
            Fields message = new Fields(frame);
            if (message.has(10)) {
                Fields key = new Fields(message.bytes(10));
                int[] event = {(int) key.varint(1), (int) key.varint(2)};
                log("key " + event[0] + " direction " + event[1]);
                keys.add(event);
            }
        }
    }

    static byte[] secret(X509Certificate client, X509Certificate tv, byte[] nonce) throws Exception {
        RSAPublicKey c = (RSAPublicKey) client.getPublicKey();
        RSAPublicKey t = (RSAPublicKey) tv.getPublicKey();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (BigInteger value : new BigInteger[]{c.getModulus(), c.getPublicExponent(), t.getModulus(), t.getPublicExponent()}) {
            byte[] bytes = value.toByteArray();
            int skip = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
            digest.update(bytes, skip, bytes.length - skip);
        }
        digest.update(nonce);
        return digest.digest();
    }

    private static BigInteger modulus(X509Certificate certificate) {
        return ((RSAPublicKey) certificate.getPublicKey()).getModulus();
    }

    /** A pairing reply: protocol version 2, the status, and one message field. */
    private static byte[] reply(int status, int field, byte[] body) {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        writeVarint(message, 1 << 3);
        writeVarint(message, 2);
        writeVarint(message, 2 << 3);
        writeVarint(message, status);
        if (body != null) {
            byte[] f = field(field, body);
            message.write(f, 0, f.length);
        }
        ByteArrayOutputStream framed = new ByteArrayOutputStream();
        writeVarint(framed, message.size());
        byte[] bytes = message.toByteArray();
        framed.write(bytes, 0, bytes.length);
        return framed.toByteArray();
    }

    private static byte[] field(int number, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeVarint(out, (number << 3) | 2);
        writeVarint(out, value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static byte[] readFrame(DataInputStream in) throws IOException {
        int length = 0;
        for (int shift = 0; ; shift += 7) {
            int b = in.read();
            if (b < 0) {
                return null;
            }
            length |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
            if (shift > 28) {
                throw new IOException("bad frame length");
            }
        }
        byte[] frame = new byte[length];
        in.readFully(frame);
        return frame;
    }

    /** The top-level fields of a protobuf message: varints and length-delimited values. */
    private static final class Fields {
        private final java.util.Map<Integer, Object> values = new java.util.HashMap<>();

        Fields(byte[] data) throws IOException {
            int[] pos = {0};
            while (pos[0] < data.length) {
                long tag = varint(data, pos);
                int number = (int) (tag >>> 3);
                switch ((int) (tag & 7)) {
                    case 0:
                        values.put(number, varint(data, pos));
                        break;
                    case 2:
                        int length = (int) varint(data, pos);
                        if (length < 0 || pos[0] + length > data.length) {
                            throw new IOException("field beyond the message");
                        }
                        values.put(number, Arrays.copyOfRange(data, pos[0], pos[0] + length));
                        pos[0] += length;
                        break;
                    default:
                        throw new IOException("unexpected wire type in field " + number);
                }
            }
        }

        boolean has(int number) {
            return values.containsKey(number);
        }

        byte[] bytes(int number) {
            Object value = values.get(number);
            return value instanceof byte[] ? (byte[]) value : new byte[0];
        }

        long varint(int number) {
            Object value = values.get(number);
            return value instanceof Long ? (Long) value : 0;
        }

        private static long varint(byte[] data, int[] pos) throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos[0] >= data.length) {
                    throw new IOException("truncated varint");
                }
                byte b = data[pos[0]++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("malformed varint");
        }
    }

    private void answerQuestions() {
        byte[] buffer = new byte[1500];
        while (!closed) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                mdns.receive(packet);
                String question = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.ISO_8859_1);
                // The check is a plain substring match on the raw packet bytes, not a parsed
                // question. Any packet holding both strings gets the full set of four records,
                // whereas a real responder answers only the records that were asked for.
                if (!question.contains("_googlecast") || !question.contains("_tcp")) {
                    continue;
                }
                byte[] answer = answer();
                mdns.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                log("mDNS question answered");
            } catch (IOException e) {
                if (!closed) {
                    log("mDNS failed: " + e);
                }
            }
        }
    }

    /** PTR, SRV, TXT and A records for one Cast device named after this TV, at 127.0.0.1. */
    private byte[] answer() {
        String service = "_googlecast._tcp.local";
        String instance = "StandIn-AndroidTV." + service;
        String host = "standin-androidtv.local";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0, 0, (byte) 0x84, 0, 0, 0, 0, 4, 0, 0, 0, 0}, 0, 12);
        record(out, service, 12, name(instance));
        ByteArrayOutputStream srv = new ByteArrayOutputStream();
        srv.write(new byte[]{0, 0, 0, 0, (byte) (8009 >> 8), (byte) (8009 & 0xff)}, 0, 6);
        byte[] target = name(host);
        srv.write(target, 0, target.length);
        record(out, instance, 33, srv.toByteArray());
        ByteArrayOutputStream txt = new ByteArrayOutputStream();
        for (String entry : new String[]{"fn=" + friendlyName, "md=" + modelName}) {
            byte[] bytes = entry.getBytes(StandardCharsets.UTF_8);
            txt.write(bytes.length);
            txt.write(bytes, 0, bytes.length);
        }
        record(out, instance, 16, txt.toByteArray());
        record(out, host, 1, new byte[]{127, 0, 0, 1});
        return out.toByteArray();
    }

    private static void record(ByteArrayOutputStream out, String owner, int type, byte[] data) {
        byte[] name = name(owner);
        out.write(name, 0, name.length);
        out.write(new byte[]{0, (byte) type, 0, 1, 0, 0, 0, 120, (byte) (data.length >> 8), (byte) data.length}, 0, 10);
        out.write(data, 0, data.length);
    }

    private static byte[] name(String dotted) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String label : dotted.split("\\.")) {
            byte[] bytes = label.getBytes(StandardCharsets.UTF_8);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(0);
        return out.toByteArray();
    }

    private void log(String line) {
        if (verbose) {
            System.out.println("[android-tv stand-in] " + line);
        }
    }

    private static void daemon(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    public static void main(String[] args) throws Exception {
        AndroidTvStandIn tv = new AndroidTvStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        tv.setVerbose(true);
        if (args.length > 1) {
            tv.codeFile = java.nio.file.Paths.get(args[1]);
        }
        System.out.println("Android TV stand-in on 127.0.0.1: pairing " + PAIRING_PORT + ", remote " + REMOTE_PORT
                + ", mDNS " + tv.mdnsPort() + " (start the app with -Ddiscovery.mdns.address=127.0.0.1:" + tv.mdnsPort()
                + "); Ctrl-C stops it");
        Thread.currentThread().join();
    }
}
