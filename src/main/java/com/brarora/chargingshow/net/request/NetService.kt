/*
 * Builds and caches one Retrofit client per service interface, ApiAd and ApiVpn, each created on
 * first access. Both clients share the default system trust manager and a hostname check that
 * delegates to the platform default. Each adds ConvertJsonIntercept ahead of body logging and
 * decodes JSON with Gson. Base URLs come from system properties and fall back to fixed hosts.
 */
package com.brarora.chargingshow.net.request

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class NetService {
    companion object {
        /**
         * Passing a null KeyStore initialises the factory with the platform's default trusted
         * certificates.
         */
        private val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
            init(null as KeyStore?)
        }
        private val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
        private val hostnameVerifier = HostnameVerifier { hostname, session ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
        private var apiAdService: ApiAd? = null
        private var apiVpnService: ApiVpn? = null
        /**
         * The JVM getter is renamed because the default name getApiAd would clash with the
         * function below.
         */
        val apiAd: ApiAd @JvmName("apiAd") get() = getApiAd()
        val apiVpn: ApiVpn @JvmName("apiVpn") get() = getApiVpn()

        /**
         * 获取接口实例
         */
        fun getApiAd(): ApiAd {
            // The client is built only once, and later calls return the cached instance.
            if (apiAdService == null) {
                val logging = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
                val okHttpClient = OkHttpClient.Builder().apply {
                    sslSocketFactory(SSL.getSSLSocketFactory(), trustManager)
                    hostnameVerifier(hostnameVerifier)
                    // Because it is added first, this interceptor wraps logging, so logging sees
                    // each response before ConvertJsonIntercept returns it.
                    addInterceptor(ConvertJsonIntercept())
                    addInterceptor(logging)
                }.build()

                val builder = Retrofit.Builder()
                // ApiAd paths start with a slash, so they resolve against the host root and ignore
                // any path in this base URL.
                builder.baseUrl(System.getProperty("chargingshow.apiAd", "https://api.showcase-service.example"))
                builder.client(okHttpClient)
                val gson = Gson()
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                apiAdService = builder.build().create(ApiAd::class.java)
            }
            return apiAdService!!
        }

        /**
         * 获取接口实例
         */
        fun getApiVpn(): ApiVpn {
            // Built the same way as in getApiAd, differing only in the base URL property and the
            // interface created.
            if (apiVpnService == null) {
                val logging = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
                val okHttpClient = OkHttpClient.Builder().apply {
                    sslSocketFactory(SSL.getSSLSocketFactory(), trustManager)
                    hostnameVerifier(hostnameVerifier)
                    addInterceptor(ConvertJsonIntercept())
                    addInterceptor(logging)
                }.build()

                val builder = Retrofit.Builder()
                builder.baseUrl(System.getProperty("chargingshow.apiVpn", "https://apv.showcase-service.example"))
                builder.client(okHttpClient)
                val gson = Gson()
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                apiVpnService = builder.build().create(ApiVpn::class.java)
            }
            return apiVpnService!!
        }
    }
}
