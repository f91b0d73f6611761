package com.common.ads

/**
 * The Google settings from the server; none of them is read.
 */
class Google
