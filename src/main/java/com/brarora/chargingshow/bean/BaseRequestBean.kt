/*
 * Generic response envelope with a numeric code, a message and a result payload typed per call.
 */
package com.brarora.chargingshow.bean

data class BaseRequestBean<T>(val code: Int, val message: String, val result: T)
