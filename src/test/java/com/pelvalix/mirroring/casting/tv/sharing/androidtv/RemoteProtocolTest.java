package com.pelvalix.mirroring.casting.tv.sharing.androidtv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities.HowToUseTv;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import app.proto.Messages;
import app.proto.ProtoSession;
import app.wire.CertificateSecret;
import app.wire.PairingMessages;
import app.wire.PairingProto;
import devices.androidtv.AndroidTvStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import security.KeyMaterial;
import security.TrustAllManager;

/**
 * The pairing rule (the secret from the TV's code and both certificates) and the remote channel
 * (paired certificate, key frames) against the Android TV stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteProtocolTest {
    private AndroidTvStandIn tv;

    @Before
    public void startTv() throws Exception {
        tv = StandInTv.start();
    }

    @After
    public void stopTv() {
        tv.close();
    }

    /** Sends the app's three pairing messages, then the secret made from the code typed; true if the TV took it. */
    private boolean pairWith(Context context, boolean typedAsShown) throws Exception {
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(new KeyMaterial(context).keyStore, "".toCharArray());
        ssl.init(kmf.getKeyManagers(), new TrustManager[]{new TrustAllManager()}, new SecureRandom());
        try (SSLSocket socket = (SSLSocket) ssl.getSocketFactory().createSocket("127.0.0.1", AndroidTvStandIn.PAIRING_PORT)) {
            socket.setSoTimeout(5000);
            PairingMessages messages = new PairingMessages();
            OutputStream out = socket.getOutputStream();
            out.write(messages.buildClientNameMessage("androidTvRemoteJava", "com.remote.example/androidTvRemote"));
            out.write(messages.buildEncodingMessage());
            out.write(messages.buildSecretMessage());
            String shown = tv.awaitCode(5000);
            assertNotNull("the TV shows a code", shown);
            // A mistyped code: its last digit differs, so its nonce differs from the TV's.
            String code = typedAsShown ? shown : shown.substring(0, 5) + (shown.charAt(5) == '0' ? '1' : '0');
            byte[] nonce = {(byte) Integer.parseInt(code.substring(2, 4), 16), (byte) Integer.parseInt(code.substring(4, 6), 16)};
            CertificateSecret secret = new CertificateSecret(socket.getSession().getLocalCertificates()[0],
                    socket.getSession().getPeerCertificates()[0]);
            PairingProto.Secret.Builder secretBuilder = PairingProto.Secret.defaultInstance.a();
            byte[] b = secret.computeSecret(nonce);
            secretBuilder.secret_ = ia.g_2.i(0, b.length, b);
            PairingProto.PairingMessage.Builder message = PairingProto.PairingMessage.newBuilder();
            message.secret_ = secretBuilder.j();
            message.setStatusOk();
            message.protocolVersion_ = 2;
            out.write(messages.frame(message.build().E()));
            Boolean right = tv.awaitSecret(5000);
            assertNotNull("the TV answers the secret", right);
            if (right) {
                // The TV's replies, last the acknowledgement carrying the secret back.
                DataInputStream in = new DataInputStream(socket.getInputStream());
                PairingProto.PairingMessage reply;
                do {
                    int length = in.readUnsignedByte();
                    byte[] frame = new byte[length];
                    in.readFully(frame);
                    reply = (PairingProto.PairingMessage) PairingProto.PairingMessage.PARSER.d(frame);
                    assertEquals(200, reply.status_);
                } while (reply.secretAck_ == null);
                assertArrayEquals(b, reply.getSecretAck().secret_.toByteArray());
            }
            return right;
        }
    }

    @Test
    public void theCodeTheTvShowsPairsAndKeysArrive() throws Exception {
        HowToUseTv host = Robolectric.buildActivity(HowToUseTv.class).setup().get();
        assertTrue(pairWith(host, true));

        CountDownLatch ready = new CountDownLatch(1);
        ProtoSession session = new ProtoSession(host, "127.0.0.1", ready::countDown);
        session.start();
        assertTrue("the paired client reaches the remote port", ready.await(10, TimeUnit.SECONDS));
        session.outputStream.write(ProtoSession.encoder.encode(Messages.MessageListener.KEYCODE_DPAD_UP, Messages.MessageDuration.SHORT));
        session.outputStream.write(ProtoSession.encoder.encode(Messages.MessageListener.KEYCODE_DPAD_CENTER_LONG_PRESS, Messages.MessageDuration.SHORT));
        assertArrayEquals(new int[]{19, 3}, tv.awaitKey(5000));
        assertArrayEquals(new int[]{23, 1}, tv.awaitKey(5000));
        assertArrayEquals(new int[]{23, 2}, tv.awaitKey(5000));
        session.close();
        assertEquals("127.0.0.1", prefs.Settings.preferences.getString("setSavedIp", ""));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRemotePortStaysClosed() throws Exception {
        HowToUseTv host = Robolectric.buildActivity(HowToUseTv.class).setup().get();
        assertFalse(pairWith(host, false));
        assertEquals(0, tv.pairedClients());

        CountDownLatch ready = new CountDownLatch(1);
        new ProtoSession(host, "127.0.0.1", ready::countDown).start();
        assertFalse(ready.await(3, TimeUnit.SECONDS));
        assertNull(tv.awaitKey(100));
    }
}
