/*
 * Event payload that says whether the device is charging and whether the screen is locked.
 */
package com.brarora.chargingshow.bean

data class EventPhoneStateChange(
    /**
     * 是否开启充电状态
     */
    val isCharging: Boolean,
    /**
     * 是否开启锁屏状态
     */
    val isScreenLock: Boolean
)
