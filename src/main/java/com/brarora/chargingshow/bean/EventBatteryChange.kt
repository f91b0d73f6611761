package com.brarora.chargingshow.bean

/**
 * 电量变化
 *
 * @property state 电池状态
 * @property power 电量百分之，如 82%
 */
data class EventBatteryChange(val power: String, val state: Int)
