package app.prefs

import com.tencent.mmkv.MMKV

/**
 * The app's one key-value store (MMKV's default instance); every screen reads and writes it here.
 */
object PrefsHelper {
    /**
     * Nullable. When it is null, every getter returns its default and every write is skipped.
     */
    @JvmField
    var mmkv: MMKV? = MMKV.defaultMMKV()
    /**
     * The same instance as mmkv at start. Assigning either one later leaves the other unchanged.
     */
    @JvmField
    var prefs: MMKV? = mmkv

    fun getBoolean(key: String, def: Boolean): Boolean = mmkv?.decodeBool(key, def) ?: def

    fun getLong(key: String, def: Long): Long = mmkv?.decodeLong(key, def) ?: def

    /** "" when the key is absent. */
    fun getString(key: String): String = mmkv?.decodeString(key, "") ?: ""

    /**
     * Values other than Boolean, Int and Long are stored as their toString, so read them back with
     * getString.
     */
    fun put(key: String, value: Any) {
        when (value) {
            is Boolean -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            else -> mmkv?.encode(key, value.toString())
        }
    }

    fun putLong(key: String, value: Long) {
        mmkv?.encode(key, value)
    }

    fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }
}
