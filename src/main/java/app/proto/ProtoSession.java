package app.proto;

import android.util.Base64;
import android.util.Log;

import app.feedback.RemoteConfig;
import base.BaseActivity;
import codec.MessageCodec;
import prefs.Settings;
import security.KeyMaterial;
import security.TrustAllManager;
import stream.MessageReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

/**
 * The remote channel to the TV: TLS on port 6466 with the app's paired client certificate.
 * Keys go out through outputStream as framed RemoteMessages (encoder); the TV's configure,
 * set-active and ping messages are answered on the reader thread.
 */
public final class ProtoSession {
    public static final int PORT = 6466;
    public static final KeyEncoder encoder = new KeyEncoder();

    public interface ErrorListener {
        /** The TLS session with the TV is up and keys can be sent. */
        void onSessionReady();
    }

    public final BaseActivity activity;
    public final String ipAddress;
    public final ErrorListener listener;
    public volatile OutputStream outputStream;
    public volatile SSLSocket socket;

    public ProtoSession(BaseActivity activity, String ipAddress, ErrorListener listener) {
        this.activity = activity;
        this.ipAddress = ipAddress;
        this.listener = listener;
        // The pairing client dials the same TV.
        RemoteConfig.getInstance().ipAddress = ipAddress;
    }

    /** Connects on a worker thread; a failure (e.g. a TV that does not know this client) is logged. */
    public void start() {
        Thread thread = new Thread(this::connect, "tv-remote-session");
        thread.setDaemon(true);
        thread.start();
    }

    void connect() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(new KeyMaterial(activity).keyStore, "".toCharArray());
            // Only the certificate kept from pairing with this address; with none kept, none is accepted.
            Settings.of(activity);
            byte[] pinned = Base64.decode(Settings.preferences.getString("setSavedCert" + ipAddress, ""), Base64.NO_WRAP);
            sslContext.init(kmf.getKeyManagers(), new TrustManager[]{new TrustAllManager(pinned)}, new SecureRandom());
            SSLSocket s = (SSLSocket) sslContext.getSocketFactory().createSocket(ipAddress, PORT);
            try {
                s.startHandshake();
            } catch (IOException e) {
                s.close();
                throw e;
            }
            socket = s;
            outputStream = s.getOutputStream();
            Settings.of(activity);
            Settings.preferences.edit().putString("setSavedIp", ipAddress).apply();
            new Replies(s.getInputStream()).start();
            listener.onSessionReady();
        } catch (GeneralSecurityException | IOException e) {
            Log.d("remotecb", "Remote session failed: " + e);
        }
    }

    public void close() {
        try {
            SSLSocket s = socket;
            if (s != null) {
                s.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Answers the TV: configure and set-active with this client's values, pings with their id. */
    final class Replies extends MessageReader {
        Replies(InputStream input) {
            super(input);
        }

        @Override
        public void onMessage(byte[] frame) {
            Messages.MainMessage message;
            try {
                message = (Messages.MainMessage) Messages.MainMessage.PARSER.d(frame);
            } catch (IOException e) {
                Log.d("remotecb", "Bad message from the TV: " + e);
                return;
            }
            Messages.MainMessage reply = null;
            if (message.wrapper != null) {
                Messages.Detail detail = new Messages.Detail();
                detail.first = RemoteConfig.getInstance().clientName;
                detail.second = RemoteConfig.getInstance().appName;
                detail.third = 1;
                detail.fourth = "1";
                detail.fifth = RemoteConfig.getInstance().serviceId;
                detail.sixth = "1.0.0";
                Messages.Wrapper wrapper = new Messages.Wrapper();
                wrapper.count = KeyEncoder.FEATURES;
                wrapper.detail = detail;
                reply = new Messages.MainMessage();
                reply.wrapper = wrapper;
            } else if (message.count != null) {
                Messages.Count2 active = new Messages.Count2();
                active.total = KeyEncoder.FEATURES;
                reply = new Messages.MainMessage();
                reply.count = active;
            } else if (message.channel != null) {
                Messages.Size pong = new Messages.Size();
                pong.amount = message.channel.id;
                reply = new Messages.MainMessage();
                reply.size = pong;
            }
            if (reply != null) {
                try {
                    outputStream.write(encoder.frame(reply.E()));
                } catch (IOException e) {
                    Log.d("remotecb", "Reply failed: " + e);
                }
            }
        }
    }

    /** Turns a key and how it is pressed into framed RemoteMessage bytes (field 10: key code, direction). */
    public static final class KeyEncoder extends MessageCodec {
        /** The features this client announces: keys only. */
        static final int FEATURES = 1;

        public byte[] encode(Messages.MessageListener key, Messages.MessageDuration duration) {
            if (key == Messages.MessageListener.KEYCODE_DPAD_CENTER_LONG_PRESS) {
                byte[] down = press(key, Messages.MessageDuration.START_LONG);
                byte[] up = press(key, Messages.MessageDuration.END_LONG);
                byte[] both = new byte[down.length + up.length];
                System.arraycopy(down, 0, both, 0, down.length);
                System.arraycopy(up, 0, both, down.length, up.length);
                return both;
            }
            return press(key, duration);
        }

        private byte[] press(Messages.MessageListener key, Messages.MessageDuration duration) {
            Messages.Point point = new Messages.Point();
            point.x = key.a();
            point.y = duration.a();
            Messages.MainMessage message = new Messages.MainMessage();
            message.point = point;
            return frame(message.E());
        }
    }
}
