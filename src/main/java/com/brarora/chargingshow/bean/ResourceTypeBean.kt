/*
 * Category entry where isCheck is mutable, so a list can mark the selected entry.
 */
package com.brarora.chargingshow.bean

data class ResourceTypeBean(val id: Int, val name: String, val enName: String, val orderColumn: String, var isCheck: Boolean = false)
