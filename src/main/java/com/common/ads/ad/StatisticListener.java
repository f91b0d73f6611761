package com.common.ads.ad;

/**
 * Counts one ad position's requests, loads, shows and clicks (see Counter.create).
 */
public interface StatisticListener {
    /**
     * No method takes a position, so each listener counts for a single position.
     */
    void onLoad();

    void onClick();

    void onShow();

    void onRequest();
}
