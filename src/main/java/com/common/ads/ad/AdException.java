/*
 * Unchecked exception with only a message, the type AdCallback.onAdFailedToLoad receives.
 */
package com.common.ads.ad;

public final class AdException extends RuntimeException {
    public AdException(String message) {
        super(message);
    }
}
