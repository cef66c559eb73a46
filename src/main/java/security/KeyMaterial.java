/*
 * Loads the client key store from a PKCS12 file. On first use it instead creates an RSA key pair
 * and a self-signed certificate, stores them under the configured key name and writes the file.
 * The class lock serialises construction, so within one process two instances cannot both find the
 * file missing and generate different keys. Any failure surfaces as GeneralSecurityException.
 */
package security;

import android.content.Context;

import app.feedback.RemoteConfig;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

/**
 * The app's client key and self-signed certificate, made once and kept in a PKCS12 file in the
 * app's files dir. The TV pairs with this certificate, so pairing and remote use the same key.
 */
public final class KeyMaterial {
    private static final String FILE_NAME = "androidtv_remote.p12";
    private static final char[] PASSWORD = "".toCharArray();

    public final KeyStore keyStore;

    public KeyMaterial(Context context) throws GeneralSecurityException {
        File file = new File(context.getFilesDir(), FILE_NAME);
        synchronized (KeyMaterial.class) {
            try {
                KeyStore store = KeyStore.getInstance("PKCS12");
                if (file.exists()) {
                    try (InputStream in = new FileInputStream(file)) {
                        store.load(in, PASSWORD);
                    }
                } else {
                    store.load(null, PASSWORD);
                    RemoteConfig config = RemoteConfig.getInstance();
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                    // Keys are 2048-bit RSA.
                    generator.initialize(2048);
                    KeyPair pair = generator.generateKeyPair();
                    // Issuer and subject are the same name, so the certificate is self-signed,
                    // with signature SHA256withRSA from the new private key.
                    X500Name name = new X500Name("CN=" + config.clientName);
                    long now = System.currentTimeMillis();
                    // Validity runs from one day (86,400,000 ms) before now to about ten years
                    // ahead; the current time in milliseconds also serves as the serial number.
                    X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                            new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 86_400_000L),
                                    new Date(now + 10L * 365 * 86_400_000L), name, pair.getPublic())
                                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
                    // The entry holds the private key with its one-certificate chain under
                    // config.keyName.
                    store.setKeyEntry(config.keyName, pair.getPrivate(), PASSWORD, new Certificate[]{certificate});
                    try (OutputStream out = new FileOutputStream(file)) {
                        store.store(out, PASSWORD);
                    }
                }
                keyStore = store;
            } catch (GeneralSecurityException e) {
                // GeneralSecurityException passes through unchanged; other exceptions, such as
                // file errors, are wrapped in one.
                throw e;
            } catch (Exception e) {
                throw new GeneralSecurityException(e);
            }
        }
    }
}
