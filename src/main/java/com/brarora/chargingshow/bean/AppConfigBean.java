/*
 * Gson-mapped holder for server configuration, with every field bound to a JSON key by
 * SerializedName and exposed through plain getters and setters. A key missing from the JSON leaves
 * its field at its initial value: the alert times stay at 1, the string fields stay null and the
 * two int flags stay 0.
 */
package com.brarora.chargingshow.bean;

import com.google.gson.annotations.SerializedName;

public final class AppConfigBean {
    @SerializedName("next_alert_time")
    private long alertNextTime = 1L;
    @SerializedName("first_alert_time")
    private long alertFirstTime = 1L;
    /**
     * The free connect time, its min and max bounds, and both native click values are kept as the
     * strings received; no parsing is done here.
     */
    @SerializedName("free_connect_time")
    private String freeTime;
    @SerializedName("free_connect_time_min")
    private String freeTimeStart;
    @SerializedName("free_connect_time_max")
    private String freeTimeEnd;
    @SerializedName("native_max_click_gg")
    private String nativeClickGG;
    @SerializedName("native_max_click_fb")
    private String nativeClickFB;
    /**
     * These are integers, not booleans; the is-prefixed getters return the raw number, so each
     * caller makes its own comparison.
     */
    @SerializedName("is_show_use_num")
    private int isShowUseNum;
    @SerializedName("is_show_vpn_dialog")
    private int isShowVpnDialog;

    public final long getAlertFirstTime() {
        return alertFirstTime;
    }

    public final long getAlertNextTime() {
        return alertNextTime;
    }

    public final String getFreeTime() {
        return freeTime;
    }

    public final String getFreeTimeEnd() {
        return freeTimeEnd;
    }

    public final String getFreeTimeStart() {
        return freeTimeStart;
    }

    public final String getNativeClickFB() {
        return nativeClickFB;
    }

    public final String getNativeClickGG() {
        return nativeClickGG;
    }

    /**
     * Returns the stored int unchanged, or 0 when the key was missing.
     */
    public final int isShowUseNum() {
        return isShowUseNum;
    }

    public final int isShowVpnDialog() {
        return isShowVpnDialog;
    }

    public final void setAlertFirstTime(long alertFirstTime) {
        this.alertFirstTime = alertFirstTime;
    }

    public final void setAlertNextTime(long alertNextTime) {
        this.alertNextTime = alertNextTime;
    }

    public final void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }

    public final void setFreeTimeEnd(String freeTimeEnd) {
        this.freeTimeEnd = freeTimeEnd;
    }

    public final void setFreeTimeStart(String freeTimeStart) {
        this.freeTimeStart = freeTimeStart;
    }

    public final void setNativeClickFB(String nativeClickFB) {
        this.nativeClickFB = nativeClickFB;
    }

    public final void setNativeClickGG(String nativeClickGG) {
        this.nativeClickGG = nativeClickGG;
    }

    public final void setShowUseNum(int isShowUseNum) {
        this.isShowUseNum = isShowUseNum;
    }

    public final void setShowVpnDialog(int isShowVpnDialog) {
        this.isShowVpnDialog = isShowVpnDialog;
    }
}
