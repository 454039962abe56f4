/*
 * These functions build HTTP clients, REST clients, preference-backed values, a cache path and
 * flag objects from their arguments. The client, file and flag builders make new objects on every
 * call, so any reuse depends on the caller caching the result. Interceptors are added in a fixed
 * order, and the optional DebugInterceptor is added only when it is not null.
 */
package modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import api.ApiModule
import config.ConfigModule
import converter.JsonConverterFactory
import dagger.internal.Preconditions
import flags.FlagClient
import flags.FlagSource
import httpclient.DebugInterceptor
import httpclient.HttpClient
import httpclient.HttpClientBuilder
import interceptors.AuthInterceptor
import java.io.File
import managerfunctions.ManagerFunctions
import network.NetworkModule
import preferences.SharedPreferencesManager
import profiler.ProfilerInterceptor
import restclient.RestClient
import rooms.RoomsAuthenticator
import rooms.RoomsConfig
import roomsapi.RoomsApi
import support.RestClientBuilder

/**
 * The providers that AppModule lacks; like AppModule's, they take a module argument most bodies
 * never read.
 */
object ModuleProviders {

    @JvmStatic
    fun provideRoomsHttpClient(
        module: NetworkModule, okHttpClient: HttpClient, authInterceptor: AuthInterceptor,
        profilerInterceptor: ProfilerInterceptor, debugInterceptor: DebugInterceptor?,
    ): HttpClient {
        // Starts from the given client's builder, so its existing settings carry over.
        // authInterceptor is then added before debugInterceptor and runs first.
        return HttpClient(okHttpClient.newBuilder().apply {
            addInterceptor(authInterceptor)
            if (debugInterceptor != null) {
                addInterceptor(debugInterceptor)
            }
        })
    }

    @JvmStatic
    fun provideRoomsConnection(
        module: NetworkModule, roomsConfig: RoomsConfig, profilerInterceptor: ProfilerInterceptor,
        roomsAuthenticator: RoomsAuthenticator, debugInterceptor: DebugInterceptor?,
    ): HttpClient {
        // Starts from an empty builder, so this client shares nothing with other clients. It gets
        // only the authenticator and, when present, the debug interceptor.
        return HttpClient(HttpClientBuilder().apply {
            authenticator = roomsAuthenticator
            if (debugInterceptor != null) {
                addInterceptor(debugInterceptor)
            }
        })
    }

    // Nothing is provided here; the call only requires its arguments.
    @JvmStatic
    fun provideRoomsBaseUrl(module: NetworkModule, managerFunctions: ManagerFunctions) {
    }

    // Nothing is provided here; the call only requires its arguments.
    @JvmStatic
    fun provideReleaseCode(module: ConfigModule, managerFunctions: ManagerFunctions) {
    }

    @JvmStatic
    fun provideRoomsApiUrl(module: ApiModule, sharedPreferencesManager: SharedPreferencesManager): String? {
        // With a null default, this returns the stored URL or null when the key is absent. An
        // empty stored string comes back as "", not as null.
        return sharedPreferencesManager.getString("rooms_api_url", null)
    }

    @JvmStatic
    fun provideRoomsApi(module: ApiModule, retrofit: RestClient): RoomsApi {
        val service = retrofit.create(RoomsApi::class.java)
        // Dagger's check throws NullPointerException if create returned null, before the service
        // reaches any caller.
        Preconditions.checkNotNullFromProvides(service)
        return service
    }

    @JvmStatic
    fun provideRoomsApiRetrofit(
        module: ApiModule, url: String?, gsonConverterFactory: JsonConverterFactory, roomsConfig: RoomsConfig,
        profilerInterceptor: ProfilerInterceptor, debugInterceptor: DebugInterceptor?,
    ): RestClient {
        return RestClientBuilder(22).apply {
            // Only null falls back to roomsConfig.baseUrl, so a stored empty string is passed to
            // baseUrl as it is.
            baseUrl(url ?: roomsConfig.baseUrl)
            addConverterFactory(gsonConverterFactory)
            // Builds a fresh client with at most the debug interceptor and no auth interceptor.
            client(HttpClient(HttpClientBuilder().apply {
                if (debugInterceptor != null) {
                    addInterceptor(debugInterceptor)
                }
            }))
        }.build()
    }

    @JvmStatic
    fun provideChatRetrofit(
        module: ApiModule, gsonConverterFactory: JsonConverterFactory, url: String?, okHttpClient: HttpClient,
    ): RestClient {
        return RestClientBuilder(22).apply {
            // There is no fallback here, so a null url goes straight to baseUrl.
            baseUrl(url)
            addConverterFactory(gsonConverterFactory)
            client(okHttpClient)
        }.build()
    }

    @JvmStatic
    fun provideSharedPreferences(module: ConfigModule, context: Context): SharedPreferences {
        // Uses the same file name that SharedPreferencesManager opens, so both see the same keys.
        // For example, package a.b gives the file a.b_preferences.
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun provideHttpCache(module: NetworkModule, app: Application): File {
        // Only builds the path under the cache directory, since java.io.File does not create the
        // directory itself.
        return File(app.cacheDir, "http_cache")
    }

    @JvmStatic
    fun provideFlagSource(module: ConfigModule): FlagSource {
        // Each call returns a new FlagSource, so two calls give two different objects.
        return FlagSource()
    }

    @JvmStatic
    fun provideFlagClient(module: ConfigModule, flagSource: FlagSource): FlagClient {
        // Each call returns a new FlagClient around whichever source it is given.
        return FlagClient(flagSource)
    }
}
