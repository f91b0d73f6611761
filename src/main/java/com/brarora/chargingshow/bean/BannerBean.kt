/*
 * Banner entry holding an image path, a numeric image type and a link URL.
 */
package com.brarora.chargingshow.bean

data class BannerBean(
    val imgPath: String,
    val imgType: Int,
    val imgUrl: String
)
