/*
 * Serializable ad counter record: a fixed code and channel plus mutable request, load, show and
 * click counts. AdDataSerialized copies these values when it is built and keeps no reference, so
 * later changes here do not reach an existing AdDataSerialized.
 */
package com.common.ads.ad;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AdData implements Serializable {
    private final String channel;
    private int click;
    private final String code;
    private int load;
    private int request;
    private int show;

    /**
     * Null code or channel throws via Kotlin's check; counts are stored as given, with no range
     * check.
     */
    public AdData(String code, String channel, int request, int load, int show, int click) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.code = code;
        this.channel = channel;
        this.request = request;
        this.load = load;
        this.show = show;
        this.click = click;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final int getClick() {
        return this.click;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getLoad() {
        return this.load;
    }

    public final int getRequest() {
        return this.request;
    }

    public final int getShow() {
        return this.show;
    }

    public final void setClick(int click) {
        this.click = click;
    }

    public final void setLoad(int load) {
        this.load = load;
    }

    public final void setRequest(int request) {
        this.request = request;
    }

    public final void setShow(int show) {
        this.show = show;
    }
}
