/*
 * Groups a Cfg with three Position lists: position, gg and fb.
 */
package com.common.ads

data class Positions(
    val cfg : Cfg,
    val position: List<Position>,
    val gg: List<Position>,
    val fb: List<Position>
)
