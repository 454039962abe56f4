/*
 * These Robolectric tests fix how AppModule builds its HTTP and REST clients. They check which
 * interceptors each client gets and in what order, the authenticator, the timeouts and the pinned
 * client's hostname verifier. They also check how the auth URL falls back when preferences hold
 * nothing or an empty string. Every check reads builder state through newBuilder rather than
 * sending requests.
 */
package app.di

import android.app.Application
import android.content.Context
import api.ApiModule
import auth.AuthService
import authmodule.AuthServiceModule
import authtoken.AuthTokenInterceptor
import authtoken.TokenAuthenticator
import com.facebook.stetho.okhttp3.StethoInterceptor
import hostname.AppHostnameVerifier
import httpclient.HttpClient
import httpclient.HttpClientBuilder
import httpclient.QueryParamsInterceptor
import httputil.HttpUtils
import interceptors.RequestInterceptor
import java.util.concurrent.TimeUnit
import network.AuthNetworkModule
import network.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.SharedPreferencesManager
import profiler.ProfilerInterceptor

/**
 * Runs on Robolectric with a plain Application, so RuntimeEnvironment.getApplication gives working
 * SharedPreferences without the app's own Application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppModuleTest {
    /**
     * One instance of each part is shared by every test, so assertSame and list equality can
     * compare identities.
     */
    private val auth = AuthTokenInterceptor()
    private val authenticator = TokenAuthenticator()
    private val query = QueryParamsInterceptor()
    /**
     * Built once so the tests can check that the REST clients keep this exact factory.
     */
    private val gson = AppModule.provideGsonConverterFactory(NetworkModule())

    /**
     * Builds a new client on every call from the same shared parts. Passing null for the query
     * interceptor exercises the optional case.
     */
    private fun okHttp(query: QueryParamsInterceptor?) =
        AppModule.provideOkHttpClient(NetworkModule(), auth, ProfilerInterceptor(), authenticator, query)

    @Test
    fun okHttpClientAddsItsPartsAfterSharedSetupWithZeroTimeouts() {
        val b = okHttp(query).newBuilder()
        // Order is auth first, then query.
        assertEquals(listOf(auth, query), b.interceptors)
        assertSame(authenticator, b.authenticator)
        // There is exactly one network interceptor, and it is Stetho's.
        assertTrue(b.networkInterceptors.single() is StethoInterceptor)
        // The shared setup's 10 s values are overwritten.
        assertEquals(listOf(0, 0, 0, 0), listOf(b.connectTimeoutMillis, b.readTimeoutMillis, b.writeTimeoutMillis, b.callTimeoutMillis))
        // Without a query interceptor only auth remains, so no null is put into the list.
        assertEquals(listOf<Any>(auth), okHttp(null).newBuilder().interceptors)
        // A negative duration is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { HttpUtils.checkDuration(-1, TimeUnit.SECONDS) }
    }

    @Test
    fun pinnedClientStartsFromGivenClientAndSetsVerifier() {
        val given = HttpClient(HttpClientBuilder().apply {
            addInterceptor(auth)
            authenticator = this@AppModuleTest.authenticator
            readTimeout(5, TimeUnit.SECONDS)
            // Set to a non-null object so that the later assertNull shows the pinned client clears
            // it.
            routeDatabase = Any()
        })
        val request = object : RequestInterceptor {}
        val b = AppModule.provideOkHttpClientWithPinning(NetworkModule(), given, request, ProfilerInterceptor(), query)
            .newBuilder()
        // The given client's auth comes first, followed by the request and query interceptors in
        // that order.
        assertEquals(listOf(auth, request, query), b.interceptors)
        assertSame(authenticator, b.authenticator)
        // The given client's 5-second read timeout survives as 5000 milliseconds.
        assertEquals(5000, b.readTimeoutMillis)
        assertTrue(b.hostnameVerifier is AppHostnameVerifier)
        assertNull(b.routeDatabase)
        // The given client still has only auth, so building the pinned client did not add to it.
        assertEquals(listOf<Any>(auth), given.newBuilder().interceptors)
    }

    @Test
    fun authRestClientHasOnlyQueryThenAuthTokenInterceptors() {
        val client = AppModule.provideRetrofitWithInterceptors(
            AuthNetworkModule(), "https://id.service.example/", gson, auth, ProfilerInterceptor(), query,
        )
        assertEquals("https://id.service.example/", client.baseUrl)
        assertSame(gson, client.converterFactory)
        val b = client.client.newBuilder()
        // Here query runs before auth, which is the reverse of provideOkHttpClient's order.
        assertEquals(listOf(query, auth), b.interceptors)
        // There is no authenticator and no Stetho network interceptor, unlike the client from
        // provideOkHttpClient.
        assertNull(b.authenticator)
        assertTrue(b.networkInterceptors.isEmpty())
    }

    @Test
    fun restClientKeepsUrlConverterAndClientAndMakesServices() {
        val http = okHttp(null)
        val client = AppModule.provideRetrofit(ApiModule(), gson, "https://api.example/", http)
        assertEquals("https://api.example/", client.baseUrl)
        assertSame(gson, client.converterFactory)
        assertSame(http, client.client)
        val service: Any = AppModule.provideAuthService(AuthServiceModule(), client)
        assertTrue(service is AuthService)
        // Checks that equals on the created service returns true for itself.
        assertEquals(service, service)
    }

    @Test
    fun authUrlFallsBackWhenNothingOrEmptyIsStored() {
        val app = RuntimeEnvironment.getApplication()
        // Opens the same file that SharedPreferencesManager reads, so edits made here reach
        // provideAuthUrl.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        fun url() = AppModule.provideAuthUrl(AuthNetworkModule(), SharedPreferencesManager(app))
        assertEquals("https://id.service.example/", url())
        // commit writes synchronously, so the next url() call already reads the new value.
        prefs.edit().putString("auth_url", "").commit()
        assertEquals("https://id.service.example/", url())
        prefs.edit().putString("auth_url", "https://id.other.example/").commit()
        assertEquals("https://id.other.example/", url())
    }
}
