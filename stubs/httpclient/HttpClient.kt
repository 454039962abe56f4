// Stand-in for OkHttp's client and builder (not available here): holders of the settings, no network;
// and the type of the optional debug interceptor.
package httpclient

import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import httputil.HttpUtils

class HttpClient(builder: HttpClientBuilder) {
    private val settings = builder.copy()

    fun newBuilder() = settings.copy()
}

class HttpClientBuilder {
    val interceptors = mutableListOf<Any>()
    val networkInterceptors = mutableListOf<Any>()
    var authenticator: Any? = null
    /**
     * Starts at zero; OkHttp's builder starts connect, read and write timeouts at 10 seconds.
     */
    var connectTimeoutMillis = 0
    var readTimeoutMillis = 0
    var writeTimeoutMillis = 0
    var callTimeoutMillis = 0
    var hostnameVerifier: HostnameVerifier? = null
    var routeDatabase: Any? = null

    /**
     * Returns nothing, unlike OkHttp, whose setters return the builder.
     */
    fun connectTimeout(timeout: Long, unit: TimeUnit) { connectTimeoutMillis = HttpUtils.checkDuration(timeout, unit) }
    fun readTimeout(timeout: Long, unit: TimeUnit) { readTimeoutMillis = HttpUtils.checkDuration(timeout, unit) }
    fun writeTimeout(timeout: Long, unit: TimeUnit) { writeTimeoutMillis = HttpUtils.checkDuration(timeout, unit) }
    fun addInterceptor(interceptor: Any) { interceptors += interceptor }

    fun copy() = HttpClientBuilder().also {
        it.interceptors.addAll(interceptors)
        it.networkInterceptors.addAll(networkInterceptors)
        it.authenticator = authenticator
        it.connectTimeoutMillis = connectTimeoutMillis
        it.readTimeoutMillis = readTimeoutMillis
        it.writeTimeoutMillis = writeTimeoutMillis
        it.callTimeoutMillis = callTimeoutMillis
        it.hostnameVerifier = hostnameVerifier
        it.routeDatabase = routeDatabase
    }
}

interface DebugInterceptor
