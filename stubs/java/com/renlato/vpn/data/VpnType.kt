// Stand-in for the VPN engine's VpnType, which is not served.
package com.renlato.vpn.data

enum class VpnType {
    IKEV2_EAP
}
