/*
 * An X509TrustManager that hands each client and server check to the platform's default X509 trust
 * manager. It also has a factory for a TLS SSLContext built on it, which Request installs on every
 * HTTPS connection.
 */
package com.weldenor.android.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertTrustManager implements X509TrustManager {

    public static SSLContext getSSLContext() {
        TrustManager[] tm = {new CertTrustManager()};
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the platform choose one.
            sslContext.init(null, tm, null);
            return sslContext;
        } catch (Exception e) {
            // Any setup failure is printed and null is returned.
            e.printStackTrace();
        }
        return null;
    }

    // Certificate checks are delegated to the platform's default trust store.
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            // A new factory is created and initialized on every check, and the first
            // X509TrustManager it returns is used.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup errors are rethrown as CertificateException, so a failure to build the trust
            // manager makes the check fail.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        defaultTrustManager().checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        defaultTrustManager().checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
