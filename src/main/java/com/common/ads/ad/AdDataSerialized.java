/*
 * Flat record pairing one AdData's code, channel and four counts with an app id, a uuid and a
 * clear flag, under the names appPositionCode, adChannel and ad...Count. The constructor copies
 * the AdData values once and keeps no reference to it, so a counter update needs a new instance.
 * appId, uuid and clear may be null, while the setters for adChannel and appPositionCode throw on
 * null.
 */
package com.common.ads.ad;

import kotlin.jvm.internal.Intrinsics;

public final class AdDataSerialized {
    private String adChannel;
    private int adClickCount;
    private int adLoadCount;
    private int adRequestCount;
    private int adShowCount;
    private String appId;
    private String appPositionCode;
    /**
     * Boxed Boolean, so null is a third state besides true and false.
     */
    private Boolean clear;
    private String uuid;

    /**
     * Only adData is null-checked, so appId, uuid and clear may be null; code and channel are
     * non-null because AdData's constructor checks them.
     */
    public AdDataSerialized(String appId, String uuid, AdData adData, Boolean clear) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        this.appId = appId;
        this.uuid = uuid;
        this.clear = clear;
        this.appPositionCode = adData.getCode();
        this.adChannel = adData.getChannel();
        this.adRequestCount = adData.getRequest();
        this.adLoadCount = adData.getLoad();
        this.adShowCount = adData.getShow();
        this.adClickCount = adData.getClick();
    }

    public final String getAdChannel() {
        return this.adChannel;
    }

    public final int getAdClickCount() {
        return this.adClickCount;
    }

    public final int getAdLoadCount() {
        return this.adLoadCount;
    }

    public final int getAdRequestCount() {
        return this.adRequestCount;
    }

    public final int getAdShowCount() {
        return this.adShowCount;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppPositionCode() {
        return this.appPositionCode;
    }

    public final Boolean getClear() {
        return this.clear;
    }

    public final String getUuid() {
        return this.uuid;
    }

    /**
     * This setter and setAppPositionCode throw on null, keeping the two fields copied from AdData
     * non-null; the other String setters accept null.
     */
    public final void setAdChannel(String adChannel) {
        Intrinsics.checkNotNullParameter(adChannel, "<set-?>");
        this.adChannel = adChannel;
    }

    public final void setAdClickCount(int adClickCount) {
        this.adClickCount = adClickCount;
    }

    public final void setAdLoadCount(int adLoadCount) {
        this.adLoadCount = adLoadCount;
    }

    public final void setAdRequestCount(int adRequestCount) {
        this.adRequestCount = adRequestCount;
    }

    public final void setAdShowCount(int adShowCount) {
        this.adShowCount = adShowCount;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppPositionCode(String appPositionCode) {
        Intrinsics.checkNotNullParameter(appPositionCode, "<set-?>");
        this.appPositionCode = appPositionCode;
    }

    public final void setClear(Boolean clear) {
        this.clear = clear;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
