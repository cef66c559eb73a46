package app.wire;

import crypto.CryptoException;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;

/**
 * The pairing secret: SHA-256 over the client's RSA modulus and exponent, the TV's RSA modulus and
 * exponent, and the nonce the TV shows (the last part of its code).
 */
public final class CertificateSecret {
    public final Certificate localCertificate;
    public final Certificate remoteCertificate;

    public CertificateSecret(Certificate localCertificate, Certificate remoteCertificate) {
        this.localCertificate = localCertificate;
        this.remoteCertificate = remoteCertificate;
    }

    /** Both ends must hold RSA keys and the nonce must not be empty. */
    public final void verifySecret(byte[] nonce) throws CryptoException {
        rsaKey(localCertificate);
        rsaKey(remoteCertificate);
        if (nonce == null || nonce.length == 0) {
            throw new CryptoException("Empty nonce");
        }
    }

    public final byte[] computeSecret(byte[] nonce) throws CryptoException {
        RSAPublicKey client = rsaKey(localCertificate);
        RSAPublicKey server = rsaKey(remoteCertificate);
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(unsigned(client.getModulus()));
            digest.update(unsigned(client.getPublicExponent()));
            digest.update(unsigned(server.getModulus()));
            digest.update(unsigned(server.getPublicExponent()));
            digest.update(nonce);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        }
    }

    private static RSAPublicKey rsaKey(Certificate certificate) throws CryptoException {
        if (certificate == null || !(certificate.getPublicKey() instanceof RSAPublicKey)) {
            throw new CryptoException("Not an RSA certificate");
        }
        return (RSAPublicKey) certificate.getPublicKey();
    }

    /** The magnitude's bytes without the sign byte. */
    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            return trimmed;
        }
        return bytes;
    }
}
