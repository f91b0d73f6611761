/*
 * Listener for an ad load, close, and load failure with an AdException.
 */
package com.common.ads.ad;

public interface AdCallback {

    void onAdLoaded();

    void onAdClosed();

    void onAdFailedToLoad(AdException exception);
}
