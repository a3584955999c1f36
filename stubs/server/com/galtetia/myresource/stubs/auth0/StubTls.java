// Stand-in of the Auth0 sign-in service for the tests and the start: the TLS identity of its HTTPS server (the Auth0 SDK only talks HTTPS).
package com.galtetia.myresource.stubs.auth0;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Enumeration;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * A self-signed certificate for 127.0.0.1 and localhost, made once per JVM, and a trust store holding it (plus the
 * JDK's own CAs) that {@link #installAsJvmDefault()} names in the {@code javax.net.ssl.trustStore} properties, so
 * that OkHttp clients built afterwards (the Auth0 SDK's and the app's) trust the stand-ins on localhost.
 *
 * <p>The identity is kept in files named by system properties, so Robolectric sandboxes (separate class loaders
 * in one JVM) share one certificate instead of each making its own.
 */
public final class StubTls {
    private static final String PROP_KEY = "myresource.stubs.tls.key";
    private static final String PROP_CERT = "myresource.stubs.tls.cert";
    private static final char[] STORE_PASSWORD = "changeit".toCharArray();

    private static StubTls instance;

    private final PrivateKey privateKey;
    private final X509Certificate certificate;
    private Path trustStore;

    private StubTls(PrivateKey privateKey, X509Certificate certificate) {
        this.privateKey = privateKey;
        this.certificate = certificate;
    }

    /** The JVM's identity, loaded from the files a previous sandbox wrote, or made now. */
    public static synchronized StubTls get() {
        if (instance != null) return instance;
        try {
            String keyFile = System.getProperty(PROP_KEY);
            String certFile = System.getProperty(PROP_CERT);
            if (keyFile != null && certFile != null && Files.exists(Paths.get(keyFile)) && Files.exists(Paths.get(certFile))) {
                PrivateKey key = KeyFactory.getInstance("RSA")
                        .generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(Paths.get(keyFile))));
                X509Certificate cert;
                try (InputStream in = Files.newInputStream(Paths.get(certFile))) {
                    cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
                }
                instance = new StubTls(key, cert);
            } else {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                X509Certificate cert = selfSigned(pair);
                Path dir = Files.createTempDirectory("myresource-stub-tls");
                dir.toFile().deleteOnExit();
                Path key = dir.resolve("key.pk8");
                Path crt = dir.resolve("cert.der");
                Files.write(key, pair.getPrivate().getEncoded());
                Files.write(crt, cert.getEncoded());
                key.toFile().deleteOnExit();
                crt.toFile().deleteOnExit();
                System.setProperty(PROP_KEY, key.toString());
                System.setProperty(PROP_CERT, crt.toString());
                instance = new StubTls(pair.getPrivate(), cert);
            }
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException("cannot make the stand-in's TLS identity", e);
        }
    }

    public X509Certificate certificate() {
        return certificate;
    }

    /**
     * Server side: an SSLContext presenting the certificate. The providers are the JVM's first ones: under
     * Robolectric that is Conscrypt, and the JDK's own TLS cannot run there (its named groups fail to initialise
     * once Conscrypt is the first provider).
     */
    public SSLContext serverContext() {
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
            keyStore.setKeyEntry("stub", privateKey, STORE_PASSWORD, new Certificate[] {certificate});
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, new SecureRandom());
            return context;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Client side: an SSLContext that trusts only the stand-ins (for a test's own requests to them). */
    public SSLContext clientContext() {
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("myresource-stub", certificate);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), new SecureRandom());
            return context;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes a trust store with the JDK's CAs and this certificate and points {@code javax.net.ssl.trustStore*} at
     * it. Clients that build their trust managers afterwards (OkHttp does, per client) trust the stand-ins.
     */
    public synchronized void installAsJvmDefault() {
        try {
            String current = System.getProperty("javax.net.ssl.trustStore");
            if (trustStore != null && trustStore.toString().equals(current)) return;
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
            if (Files.exists(cacerts)) {
                try (InputStream in = Files.newInputStream(cacerts)) {
                    KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
                    jdk.load(in, null);
                    for (Enumeration<String> aliases = jdk.aliases(); aliases.hasMoreElements(); ) {
                        String alias = aliases.nextElement();
                        if (jdk.isCertificateEntry(alias)) trust.setCertificateEntry(alias, jdk.getCertificate(alias));
                    }
                } catch (Exception ignored) {
                    // the stand-in's certificate alone is enough here
                }
            }
            trust.setCertificateEntry("myresource-stub", certificate);
            Path file = Files.createTempFile("myresource-stub-truststore", ".p12");
            file.toFile().deleteOnExit();
            try (OutputStream out = Files.newOutputStream(file)) {
                trust.store(out, STORE_PASSWORD);
            }
            // Real Auth0 needs no change to the JVM's trust properties. Here, any client that
            // reads these properties after this point also trusts this certificate for the rest of
            // the JVM's life, not just the SDK's clients.
            System.setProperty("javax.net.ssl.trustStore", file.toString());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", new String(STORE_PASSWORD));
            trustStore = file;
        } catch (Exception e) {
            throw new IllegalStateException("cannot write the stand-in's trust store", e);
        }
    }

    // ---- a minimal DER writer for one self-signed X.509 v3 certificate ----

    private static X509Certificate selfSigned(KeyPair pair) throws Exception {
        byte[] sha256WithRsa = seq(oid(1, 2, 840, 113549, 1, 1, 11), new byte[] {0x05, 0x00});
        byte[] name = seq(set(seq(oid(2, 5, 4, 3), tlv(0x0c, "127.0.0.1".getBytes(StandardCharsets.UTF_8)))));
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        DateTimeFormatter utc = DateTimeFormatter.ofPattern("yyMMddHHmmss'Z'");
        byte[] validity = seq(
                tlv(0x17, utc.format(now.minusDays(1)).getBytes(StandardCharsets.US_ASCII)),
                tlv(0x17, utc.format(now.plusYears(5)).getBytes(StandardCharsets.US_ASCII)));
        byte[] altNames = seq(
                tlv(0x87, new byte[] {127, 0, 0, 1}),
                tlv(0x82, "localhost".getBytes(StandardCharsets.US_ASCII)));
        byte[] extensions = tlv(0xa3, seq(seq(oid(2, 5, 29, 17), tlv(0x04, altNames))));
        byte[] serial = tlv(0x02, new BigInteger(63, new SecureRandom()).add(BigInteger.ONE).toByteArray());
        byte[] tbs = seq(
                tlv(0xa0, tlv(0x02, new byte[] {2})),
                serial,
                sha256WithRsa,
                name,
                validity,
                name,
                pair.getPublic().getEncoded(),
                extensions);
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(tbs);
        byte[] signature = signer.sign();
        byte[] bits = new byte[signature.length + 1];
        System.arraycopy(signature, 0, bits, 1, signature.length);
        byte[] der = seq(tbs, sha256WithRsa, tlv(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
    }

    private static byte[] seq(byte[]... parts) {
        return tlv(0x30, concat(parts));
    }

    private static byte[] set(byte[]... parts) {
        return tlv(0x31, concat(parts));
    }

    private static byte[] oid(int... arcs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(arcs[0] * 40 + arcs[1]);
        for (int i = 2; i < arcs.length; i++) {
            int arc = arcs[i];
            int shift = 28;
            while (shift > 0 && (arc >>> shift) == 0) shift -= 7;
            for (; shift > 0; shift -= 7) out.write(0x80 | ((arc >>> shift) & 0x7f));
            out.write(arc & 0x7f);
        }
        return tlv(0x06, out.toByteArray());
    }

    private static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = value.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            byte[] len = BigInteger.valueOf(length).toByteArray();
            int start = len[0] == 0 ? 1 : 0;
            out.write(0x80 | (len.length - start));
            out.write(len, start, len.length - start);
        }
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    /** For logs: the certificate as PEM. */
    public String certificatePem() {
        try {
            return "-----BEGIN CERTIFICATE-----\n"
                    + Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(certificate.getEncoded())
                    + "\n-----END CERTIFICATE-----\n";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
