/*
 * Serializable node record passed in an Intent; delay and isCheck change in place.
 */
package com.renlato.vpn.data

import java.io.Serializable

data class VpnNodeInfo(
    val b01: Int = 0,
    val b02: String,
    val b03: String,
    val b04: String="",
    val ipAddr:String="",
    var isCheck: Boolean = false,
    var delay: Int = 0//延时

): Serializable
