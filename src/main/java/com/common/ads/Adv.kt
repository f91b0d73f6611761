/*
 * Wraps the Google settings carried in a Result's adv field.
 */
package com.common.ads

data class Adv(
    val google: Google
)
