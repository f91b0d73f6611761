package com.renlato.vpn

import android.content.Context
import com.brarora.chargingshow.App

/**
 * The VPN screens' own small store (chosen node id and label), kept in SharedPreferences.
 */
object SpUtils {
    /**
     * A getter, so the preferences are looked up again on each access.
     */
    private val sp get() = App.getInstance().getSharedPreferences("vpn_sp", Context.MODE_PRIVATE)

    fun getString(key: String, def: String): String = sp.getString(key, def) ?: def

    /**
     * apply writes to disk in the background, but the new value can be read at once.
     */
    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()
}
