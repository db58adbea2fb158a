/*
 * Hands every certificate check and the accepted-issuer list to the platform's default X509 trust
 * manager, so its decisions match the system's. Each call builds a new TrustManagerFactory through
 * platform(), and nothing is cached between calls.
 */
package com.bh.sdk.betaview;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * A trust manager whose checks and accepted issuers are the platform's default trust manager's.
 */
public class PlatformTrustManager implements X509TrustManager {

    private X509TrustManager platform() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            // Factory failures surface as CertificateException, which fails the TLS handshake that
            // asked.
            throw new CertificateException(e);
        }
        throw new CertificateException("no platform X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return platform().getAcceptedIssuers();
        } catch (CertificateException e) {
            // With no platform manager the issuer list comes back empty, because this method
            // cannot throw CertificateException.
            return new X509Certificate[0];
        }
    }
}
