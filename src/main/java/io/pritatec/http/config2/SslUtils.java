/*
 * Builds a TLS socket factory whose single trust manager passes every client and server
 * certificate check to the platform's default X509 trust manager. That default manager is looked
 * up anew on each check. getTrustManager hands out the same static instance the factory was set up
 * with.
 */
package io.pritatec.http.config2;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

	// Delegates every check to the platform's default trust store
	static X509TrustManager trustManager = new X509TrustManager() {
		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			systemTrustManager().checkClientTrusted(chain, authType);
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			systemTrustManager().checkServerTrusted(chain, authType);
		}

		// If the default trust manager can't be found, this reports no accepted issuers rather
		// than throwing.
		@Override
		public X509Certificate[] getAcceptedIssuers() {
			try {
				return systemTrustManager().getAcceptedIssuers();
			} catch (CertificateException e) {
				return new X509Certificate[0];
			}
		}
	};

	private static X509TrustManager systemTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the system's default trust store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			// Lookup failures are rethrown as CertificateException, so the trust checks above can
			// pass them on within their declared signatures.
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager");
	}

	public static SSLSocketFactory createSslSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
		SSLContext sslContext = SSLContext.getInstance("TLS");
		// Null key managers mean no client certificate is offered.
		sslContext.init(null, new X509TrustManager[] { trustManager }, new SecureRandom());
		return sslContext.getSocketFactory();
	}

	public static X509TrustManager getTrustManager() {
		return trustManager;
	}
}
