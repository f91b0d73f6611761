/*
 * Declares the Retrofit endpoints that NetService turns into a client bound to its base URL. Each
 * method is a suspend call. Form-encoded methods send their @Field values as a URL-encoded body,
 * while @Query values go into the URL itself. Most responses come wrapped in BaseRequestBean, with
 * the result typed per call.
 */
package com.brarora.chargingshow.net.request

import com.common.ads.JResponse
import com.brarora.chargingshow.bean.AppConfigBean
import com.brarora.chargingshow.bean.BannerBean
import com.brarora.chargingshow.bean.BaseRequestBean
import com.brarora.chargingshow.bean.MediaBean
import com.brarora.chargingshow.bean.ResourceTypeBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiAd {
    /**
     * Kotlin callers that leave out type and style send 1 for both.
     */
    @FormUrlEncoded
    @POST("/v1/cs/materialList")
    suspend fun getMaterialList(
        @Field("pageNo") pageNo: Int,
        @Field("type") type: Int = 1,
        @Field("style") style: Int = 1
    ): BaseRequestBean<List<MediaBean>?>

    @FormUrlEncoded
    @POST("/v1/cs/uploadData")
    suspend fun updateUseNum(
        @Field("id") id: Long, @Field("useNum") useNum: Int, @Field("showNum") showNum: Int
    ): BaseRequestBean<Any>

    @POST("/v1/cs/bannerList")
    suspend fun getBanner(): BaseRequestBean<List<BannerBean>>

    /**
     * With the defaults, this requests /v1/cs/type?style=2&toLang=en.
     */
    @GET("/v1/cs/type")
    suspend fun getWallpaperType(
        @Query("style") style: Int = 2,
        @Query("toLang") toLang: String = "en"
    ): BaseRequestBean<List<ResourceTypeBean>>

    /**
     * The fixed m=1 stays in the URL, while the four fields go in the body.
     */
    @FormUrlEncoded
    @POST("/v1/sdk/appPosition?m=1")
    suspend fun loadAdSwitch(
        @Field("appId") appId: String,
        @Field("channel") channel: String,
        @Field("pkgName") pkgName: String,
        @Field("pkgVersion") pkgVersion: String
    ): JResponse

    /**
     * The return type is Any, so Gson maps the body to generic maps, lists or primitives.
     */
    @FormUrlEncoded
    @POST("/v1/user/count")
    suspend fun updateLog(
        @Field("appId") appId: String,
        @Field("uuid") uuid: String,
        @Field("adChannel") adChannel: String,
        @Field("adRequestCount") adRequestCount: Int,
        @Field("adShowCount") adShowCount: Int,
        @Field("adClickCount") adClickCount: Int,
        @Field("clear") clear: Boolean,
        @Field("appPositionCode") appPositionCode: String,
    ): Any

    /**
     * 请求服务器配置
     */
    @FormUrlEncoded
    @POST("/v1/app/mobile/conf?m=1")
    suspend fun loadAdConfig(
        @Field("appId") appId: String
    ): BaseRequestBean<AppConfigBean?>

    /**
     * Sends the feedback text and email together with the app id, version, device and OS as form
     * fields.
     */
    @FormUrlEncoded
    @POST("/v1/user/feedback/commit?m=1")
    suspend fun commitFeedback(
        @Field("appId") appId: String,
        @Field("version") version: String,
        @Field("device") device: String,
        @Field("os") os: String,
        @Field("content") content: String,
        @Field("email") email: String,
    ): BaseRequestBean<Any>
}
