/*
 * Top-level reply holding a numeric code, a message and the Result payload.
 */
package com.common.ads

data class JResponse(
    val code: Int,
    val message: String,
    val result: Result
)
