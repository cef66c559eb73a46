/*
 * Runs one pairing exchange with the TV at the configured address on its own thread. run opens a
 * TLS socket on port 6467 using the client key from KeyMaterial and starts a ResponseReader that
 * fills the responses queue. It then sends the client-name, encoding and client-role messages
 * built by PairingMessages. Next it waits on readyCondition until another thread has set pinHex
 * and signalled, sends the secret from createSecretMessage, and waits for the TV's acknowledgement
 * before saving the peer certificate. listener hears when the session opens, when the code is
 * needed and, on success, when pairing is done.
 */
package app.wire;

import android.content.Context;
import android.util.Base64;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.PairingActivity;

import base.BaseActivity;

import app.feedback.RemoteConfig;

import crypto.CryptoException;

import prefs.Settings;

import security.KeyMaterial;
import security.TrustAllManager;

import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

public final class PairingClient extends Thread {
    /**
     * Code entered by the user, set from another thread before readyCondition is signalled;
     * createSecretMessage drops its first two characters and reads the rest as hex.
     */
    public String pinHex;
    public final PairingListener listener;
    public SSLSocket socket;

    /**
     * Filled by ResponseReader with STATUS_OK replies only; run polls it for the secret
     * acknowledgement.
     */
    public final LinkedBlockingDeque responses = new LinkedBlockingDeque();
    public final PairingMessages messages = new PairingMessages();
    public final Context context;
    /**
     * run holds lock for its whole body; readyCondition.await releases it so the thread supplying
     * the PIN can take it, set pinHex and signal.
     */
    public final ReentrantLock lock;
    public final Condition readyCondition;


    public PairingClient(BaseActivity baseActivity, PairingListener listener) {
        this.listener = listener;
        this.context = baseActivity;
        this.lock = new ReentrantLock();
        this.readyCondition = lock.newCondition();
    }

    @Override
    public final void run() {
        try {
            // Held from the start, so a PIN thread that signals under the same lock can only do so
            // once await has released it, and the signal cannot arrive early and be lost.
            lock.lock();
            SSLSocket socket;
            SSLContext sslContext = SSLContext.getInstance("TLS");
            KeyMaterial keyMaterial;
            keyMaterial = new KeyMaterial(context);

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // This key store supplies the client certificate shown in the handshake, which
            // getLocalCertificates later returns inside createSecretMessage.
            kmf.init(keyMaterial.keyStore, "".toCharArray());
            sslContext.init(kmf.getKeyManagers(), new TrustManager[]{new TrustAllManager()}, new SecureRandom());

            SocketFactory sslSocketFactory = sslContext.getSocketFactory();

            socket = (SSLSocket) sslSocketFactory.createSocket(RemoteConfig.getInstance().ipAddress, 6467);
            this.socket = socket;
            // Also stored statically so PairingActivity can reach the same connection.
            PairingActivity.sslSocket = socket;
            listener.onSessionCreated();
            // The reader runs on its own thread, so replies keep queuing while this thread blocks
            // in await.
            new ResponseReader(socket.getInputStream(), responses).start();
            OutputStream outputStream = socket.getOutputStream();
            // Written in this order: client name, encoding options, then client role; the PIN is
            // requested only after all three are sent.
            outputStream.write(messages.buildClientNameMessage(RemoteConfig.getInstance().appName, RemoteConfig.getInstance().serviceId));
            outputStream.write(new PairingMessages().buildEncodingMessage());
            outputStream.write(new PairingMessages().buildSecretMessage());
            listener.onPinRequested();
            // Releases lock while blocked; once signalled, pinHex must hold the entered code.
            readyCondition.await();
            try {
                // A failure while building the secret is only printed, so no secret goes out and
                // the loop below ends on its timeout.
                outputStream.write(messages.frame(createSecretMessage().E()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The TV answers a right secret with its acknowledgement; a wrong one ends the pairing.
            PairingProto.PairingMessage reply;
            // Each poll waits up to 10 seconds; replies without secretAck_ are skipped, and a null
            // from a timeout skips saving and onPaired.
            do {
                reply = (PairingProto.PairingMessage) responses.poll(10, TimeUnit.SECONDS);
            } while (reply != null && reply.secretAck_ == null);
            if (reply != null) {
                // The TV's certificate, bound by the code, is the one its remote session is pinned to.
                Settings.of(context);
                // One entry per ipAddress, holding the DER-encoded peer certificate as Base64
                // without line breaks.
                Settings.preferences.edit().putString("setSavedCert" + RemoteConfig.getInstance().ipAddress,
                        Base64.encodeToString(socket.getSession().getPeerCertificates()[0].getEncoded(), Base64.NO_WRAP)).apply();
                listener.onPaired();
            }
        } catch (GeneralSecurityException | IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Needs pinHex with at least two characters; it is overwritten, so a second call would drop
     * two more. For "a1b2c3" the remainder "b2c3" becomes bytes 0xB2 and 0xC3; an empty,
     * odd-length or non-hex remainder throws. The session's local and peer certificates feed
     * CertificateSecret, whose verifySecret and computeSecret failures are rethrown unchecked. The
     * computed bytes become the Secret of an OK, version-2 message.
     */
    public final PairingProto.PairingMessage createSecretMessage() {
        pinHex = pinHex.substring(2);
        Certificate remoteCertificate = null, localCertificate;
        Certificate[] certificates = this.socket.getSession().getLocalCertificates();
        if (certificates != null && certificates.length >= 1) {
            localCertificate = certificates[0];
        } else {
            System.out.println("No Certificate");
            localCertificate = null;
        }
        SSLSession session = this.socket.getSession();
        try {
            certificates = session.getPeerCertificates();
            if (certificates == null || certificates.length < 1) {
                System.out.println("No Certificate");
            }
            remoteCertificate = certificates[0];
        } catch (SSLPeerUnverifiedException e) {
            System.out.println("No Certificate");
        }
        CertificateSecret certificateSecret = new CertificateSecret(localCertificate, remoteCertificate);
        byte[] secret = new byte[0];
        try {
            String str = pinHex;
            if (str == null || str.length() == 0 || str.length() % 2 != 0) {
                throw new IllegalArgumentException("Bad input string.");
            }
            secret = new byte[str.length() / 2];
            for (int i = 0; i < secret.length; i++) {
                String substring = str.substring(i * 2, (i + 1) * 2);
                try {
                    secret[i] = (byte) Integer.parseInt(substring, 16);
                } catch (NumberFormatException e2) {
                    throw e2;
                }
            }
        } catch (Exception e3) {
            throw new RuntimeException(e3);
        }
        try {
            certificateSecret.verifySecret(secret);
        } catch (CryptoException e) {
            throw new RuntimeException(e);
        }
        byte[] b = null;
        try {
            b = certificateSecret.computeSecret(secret);
        } catch (CryptoException e) {
            throw new RuntimeException(e);
        }
        PairingProto.PairingMessage.Builder newBuilder = PairingProto.PairingMessage.newBuilder();
        PairingProto.Secret.Builder secretBuilder = PairingProto.Secret.defaultInstance.a();
        secretBuilder.secret_ = ia.g_2.i(0, b.length, b);
        secretBuilder.Q();
        PairingProto.Secret secret2 = secretBuilder.j();
        if (!secret2.b()) {
            throw ia.a_2.a_3.B(secret2);
        }
        newBuilder.secret_ = secret2;
        newBuilder.Q();
        newBuilder.setStatusOk();
        newBuilder.protocolVersion_ = 2;
        newBuilder.Q();
        PairingProto.PairingMessage build = newBuilder.build();
        return build;
    }

}
