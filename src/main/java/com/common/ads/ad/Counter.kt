/*
 * Tallies ad requests, loads, shows and clicks per position and platform in one process-wide map,
 * saves it with its day stamp to a file in the external cache, and posts each entry as JSON.
 * Listeners from create bump the tallies, the availability checks compare summed shows and clicks
 * with caps, and sendDataAll starts a fresh day when the stamp is stale. Calling load replaces the
 * in-memory map, dropping counts made before it.
 */
package com.common.ads.ad

import android.content.Context
import android.util.Log
import app.config.AppInfo
import com.brarora.chargingshow.net.request.SSL
import com.common.ads.R
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Counter {

    /**
     * Platform tags; the cap checks match them as substrings of the "position:platform" key, so a
     * position name containing "GG" or "FB" also counts toward that platform.
     */
    const val Google = "GG"
    const val Facebook = "FB"
    const val INMOBI = "IN"

    // Keyed by "position:platform"
    var counter = mutableMapOf<String, com.common.ads.ad.AdData>()
    /**
     * Day stamp of the current counts as a yyyyMMdd integer; sendDataAll compares it with now() by
     * equality to spot a new day.
     */
    var date = now()

    fun now(): Int = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Calendar.getInstance().timeInMillis).toInt()

    /**
     * Swaps in a new map instead of clearing the old one, so a caller holding the old map keeps
     * its counts, then saves at once.
     */
    fun reset(context: Context) {
        counter = mutableMapOf()
        date = now()
        save(context)
    }

    // Classes that make up the stored Pair<Int, MutableMap<String, AdData>>
    private val storedClassNames = setOf(
        Pair::class.java.name,
        java.lang.Integer::class.java.name,
        java.lang.Number::class.java.name,
        java.lang.String::class.java.name,
        java.util.HashMap::class.java.name,
        java.util.LinkedHashMap::class.java.name,
        AdData::class.java.name
    )

    /**
     * Leaves state untouched if the file is missing or holds null; resolveClass rejects classes
     * outside storedClassNames before instantiation, and read errors propagate.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun load(context: Context) {
        val adData = File(context.externalCacheDir, "AdData")
        if (!adData.exists()) return
        val ois = object : ObjectInputStream(adData.inputStream()) {
            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                if (desc.name !in storedClassNames) {
                    throw InvalidClassException(desc.name, "Unexpected class in AdData")
                }
                return super.resolveClass(desc)
            }
        }
        // The bare return inside use exits load entirely, with use still closing the stream.
        val (date1: Int, data: MutableMap<String, AdData>) = ois.use { (it.readObject() ?: return) as Pair<Int, MutableMap<String, AdData>> }
        date = date1
        counter = data
    }

    fun save(context: Context) {
        val adData = File(context.externalCacheDir, "AdData")
        ObjectOutputStream(adData.outputStream()).use { oos ->
            oos.writeObject(Pair(date, counter))
        }
    }

    /**
     * Keys entries as "position:platform", e.g. create("home", "GG") uses "home:GG"; repeat calls
     * reuse the stored AdData, so their listeners share counts.
     */
    fun create(position: String, platform: String): StatisticListener {
        val id = "$position:$platform"
        // Looked up on each count, so after reset() or load() swap the map the counts reach the
        // current one.
        val setData = { counter.getOrPut(id) { AdData(position, platform, 0, 0, 0, 0) } }
        // Registers a zero entry right away so sendDataAll sends the pair even before any event.
        setData()
        return object : StatisticListener {
            override fun onLoad() {
                setData().load++
            }

            override fun onClick() {
                setData().click++
            }

            override fun onShow() {
                setData().show++
            }

            override fun onRequest() {
                setData().request++
            }
        }
    }

    /**
     * Caps start at Int.MAX_VALUE so checks pass until set; the test is >=, so a show cap of 3
     * blocks after the third show.
     */
    var show_count_max: Int = Int.MAX_VALUE
    var click_count_max: Int = Int.MAX_VALUE
    var show_count_max_fb: Int = Int.MAX_VALUE
    var click_count_max_fb: Int = Int.MAX_VALUE

    /**
     * Sums over every "FB" key; e.g. shows of 2 and 1 against show_count_max_fb 3 give 3 >= 3, so
     * false; isGgAdAvailable applies the same rule to "GG" keys.
     */
    fun isFbAdAvailable(): Boolean {
        val filter = counter.filter {
            it.key.contains(Facebook)
        }
        if (filter.toList().sumOf { it.second.show } >= show_count_max_fb) return false
        if (filter.toList().sumOf { it.second.click } >= click_count_max_fb) return false
        return true
    }

    fun isGgAdAvailable(): Boolean {
        val filter = counter.filter {
            it.key.contains(Google)
        }
        if (filter.toList().sumOf { it.second.show } >= show_count_max) return false
        if (filter.toList().sumOf { it.second.click } >= click_count_max) return false
        return true
    }

    val hostnameVerifier = HostnameVerifier { hostname, session ->
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    /**
     * A null KeyStore makes the factory use the platform's default trust anchors; the first trust
     * manager is taken as the X509 one.
     */
    val trustManagerFactory by lazy {
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
    }

    val trustManager: X509TrustManager by lazy { trustManagerFactory.trustManagers[0] as X509TrustManager }
    val client = OkHttpClient.Builder()
        .apply {
            sslSocketFactory(SSL.getSSLSocketFactory(), trustManager)
            hostnameVerifier(hostnameVerifier)
        }.build()


    /**
     * Blocking: execute() runs on the calling thread and throws on network failure, so sendDataAll
     * runs it on Dispatchers.IO inside its own try.
     */
    fun sendData(context: Context, data: AdDataSerialized) {

        val bodyJson = Gson().toJson(data)
        val url = context.getString(R.string.base_url_ad) + "/v1/user/count"
        val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        val request = Request.Builder()
            .url(url)
            .post(bodyJson.toRequestBody(mediaType))
            .build()
        client.newCall(request).execute().use { response ->
            Log.e("send Ad Data:", response.body!!.string())
        }
    }


    fun sendDataAll(context: Context) {
        GlobalScope.launch {
            // On a new day the collected counts are sent once more, flagged as reset
            val reset = now() != date
            // Takes the old map before reset() swaps in an empty one, so the finished day's counts
            // are sent while new counts go to the fresh map.
            val map = if (reset) {
                val current = counter
                reset(context)
                current
            } else counter
            for ((_, value) in map) {
                try {
                    val body = AdDataSerialized(context.getString(R.string.appid), AppInfo.getUuid(context), value, reset)
                    launch(Dispatchers.IO) {
                        // Caught here: a failure inside the child never reaches the catch below.
                        try {
                            sendData(context, body)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
