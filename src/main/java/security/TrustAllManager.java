package security;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.X509TrustManager;

/**
 * Without a pinned certificate (pairing) accepts every one: a TV presents a self-signed one, and the
 * pairing code checks both ends. With one (the remote session) accepts only a server presenting that
 * certificate, the one the TV showed at pairing.
 */
public final class TrustAllManager implements X509TrustManager {
    private final byte[] pinned;

    public TrustAllManager() {
        this(null);
    }

    public TrustAllManager(byte[] pinned) {
        this.pinned = pinned;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (pinned != null && (chain == null || chain.length == 0 || !Arrays.equals(pinned, chain[0].getEncoded()))) {
            throw new CertificateException("Not the certificate the TV showed at pairing");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
