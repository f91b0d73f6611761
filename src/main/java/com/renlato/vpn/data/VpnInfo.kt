package com.renlato.vpn.data

/**
 * VPN 节点信息
 */
data class VpnInfo(
    val b01: Int = 0,
    val b02: String,
    val b03: String,
    val b04: String,
    val b05: String,
    val b06: String,
)
