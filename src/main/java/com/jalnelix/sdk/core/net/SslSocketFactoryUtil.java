package com.jalnelix.sdk.core.net;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * The TLS socket factory of the SDK's HTTP clients: the platform's TLS with the system's trusted
 * certificates, so servers are verified as usual.
 */
public class SslSocketFactoryUtil {

    public static SSLSocketFactory createSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random select the platform defaults, and with
            // them the system trust store.
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("TLS is not available", e);
        }
    }
}
