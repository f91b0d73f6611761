/*
 * Builds an SSLSocketFactory from a newly initialised SSLContext; the static method forwards to a
 * single companion instance.
 */
package com.brarora.chargingshow.net.request;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class SSL {
    /**
     * This is the only instance, because the companion's constructor is private.
     */
    public static final Companion Companion = new Companion();

    public static SSLSocketFactory getSSLSocketFactory() {
        return Companion.getSSLSocketFactory();
    }

    public static final class Companion {
        private Companion() {
        }

        public final SSLSocketFactory getSSLSocketFactory() {
            try {
                SSLContext sslContext = SSLContext.getInstance("SSL");
                // Null trust managers keep the platform's default certificate validation.
                sslContext.init(null, null, new SecureRandom());
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                return socketFactory;
            } catch (Throwable thrown) {
                // Getting or initialising the context can throw checked exceptions, and they reach
                // the caller unchanged without being declared.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast lets the original throwable propagate as it is; the
            // RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }
}
