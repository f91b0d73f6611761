package com.brarora.chargingshow.bean

/**
 * 小动物状态改变
 *
 * @property state
 */
data class EventAnimalState(val state: AnimalState)
