package com.brarora.chargingshow.net.request

import com.brarora.chargingshow.bean.BaseRequestBean
import com.renlato.vpn.data.VpnInfo
import com.renlato.vpn.data.VpnNodeInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service for VPN nodes. Each suspend call waits for the server's answer and throws on an
 * HTTP error.
 */
interface ApiVpn {
    /**
     * Connection info of one node; id "0" lets the server pick a node.
     */
    @FormUrlEncoded
    @POST("/v1/vpn/node/info")
    suspend fun loadVpnInfo(@Field("id") id: String): BaseRequestBean<VpnInfo>

    @GET("/v1/vpn/node/list")
    suspend fun loadVpnInfoList(): BaseRequestBean<List<VpnNodeInfo>>
}
