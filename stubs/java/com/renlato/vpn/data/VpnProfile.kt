// Stand-in for the VPN engine's profile (VpnProfile), which is not served: the settings of one
// connection, handed to VpnStateService.connect in a Bundle.
package com.renlato.vpn.data

import java.io.Serializable

class VpnProfile : Serializable {
    var id: Int = 0
    var name: String? = null
    var gateway: String? = null
    var username: String? = null
    var password: String? = null
    var MTU: Int = 0
    var vpnType: VpnType? = null
}
