package com.common.ads

/**
 * A slot's settings from the server; none of them is read.
 */
class Cfg
