/*
 * Holds adv settings, an enabled flag, an interval, and Positions keyed by string.
 */
package com.common.ads

data class Result(
    val adv: Adv,
    val enabled: Boolean,
    val interval: Int,
    val pos: Map<String, Positions>
)
