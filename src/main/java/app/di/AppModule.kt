/*
 * Supplies the objects a dependency graph needs: coroutine dispatchers and a scope, the
 * application, JSON conversion, HTTP clients, REST clients and the service interfaces built from
 * them, the auth base URL and encrypted preferences. Every provider is a static companion function
 * that takes its dependencies as parameters and returns a value, and none keeps state between
 * calls. Data flows from the converter factory and the HTTP client providers into the two
 * RestClient builders, whose result then feeds each service provider through create.
 * provideOkHttpClientWithPinning derives its client from one passed in, so that base client has to
 * be built first. Two functions return nothing and only demand their arguments.
 */
package app.di

import android.app.Application
import android.content.Context
import api.ApiModule
import apiservice.ApiService
import app.util.CompatHelper
import appcontext.ApplicationContextModule
import appprovider.AppProvider
import auth.AuthService
import authmodule.AuthServiceModule
import authtoken.AuthTokenInterceptor
import authtoken.TokenAuthenticator
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import converter.JsonConverterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import hostname.AppHostnameVerifier
import httpclient.HttpClient
import httpclient.HttpClientBuilder
import httpclient.QueryParamsInterceptor
import httpsetup.ClientConfigurator
import httputil.HttpUtils
import identity.IdentityService
import identityaccount.IdentityAccountService
import interceptors.RequestInterceptor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import managerfunctions.ManagerFunctions
import network.AuthNetworkModule
import network.NetworkModule
import preferences.SharedPreferencesManager
import profiler.ProfilerInterceptor
import restclient.RestClient
import secureprefs.EncryptedPreferences
import secureprefs.KeyAliases
import secureprefs.KeyEncryptionScheme
import secureprefs.ValueEncryptionScheme
import support.ContextUtils
import support.RestClientBuilder

abstract class AppModule : Factory<Any> {

    companion object {

        // Nothing is provided here; the call only requires its arguments.
        @JvmStatic
        fun provideWorkerProvider(compatHelper: CompatHelper, managerFunctions: ManagerFunctions) {
        }

        @JvmStatic
        fun provideApplication(module: ApplicationContextModule): Application {
            val application = ContextUtils.getApplication(module.applicationContext)
            // Dagger's checkNotNullFromProvides throws a NullPointerException when ContextUtils
            // yields null, so a missing application fails when it is provided rather than when it
            // is first used.
            Preconditions.checkNotNullFromProvides(application)
            return application
        }

        @JvmStatic
        fun provideAuthService(module: AuthServiceModule, retrofit: RestClient): AuthService {
            // The RestClient builds the AuthService implementation from the interface's
            // declarations; ApiService, IdentityService and IdentityAccountService follow the same
            // create-then-check pattern on whichever RestClient they receive.
            val service = retrofit.create(AuthService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }

        /**
         * The default, IO and main dispatchers are all Dispatchers.Default, so nothing in these
         * providers tells them apart.
         */
        @JvmStatic
        fun provideDefaultDispatcher(module: NetworkModule): CoroutineDispatcher {
            return Dispatchers.Default
        }

        @JvmStatic
        fun provideRetrofitWithInterceptors(
            module: AuthNetworkModule, url: String, gsonConverterFactory: JsonConverterFactory,
            authTokenInterceptor: AuthTokenInterceptor, profilerInterceptor: ProfilerInterceptor,
            queryParamsInterceptor: QueryParamsInterceptor?,
        ): RestClient {
            // This builder makes its own HttpClient inline, so none of the ClientConfigurator
            // settings, the authenticator, the Stetho interceptor or the timeouts from
            // provideOkHttpClient apply to it.
            return RestClientBuilder(22).apply {
                baseUrl(url)
                addConverterFactory(gsonConverterFactory)
                callFactory = HttpClient(HttpClientBuilder().apply {
                    // queryParamsInterceptor is optional; when present it is registered before
                    // authTokenInterceptor here, whereas provideOkHttpClient registers it after.
                    if (queryParamsInterceptor != null) {
                        addInterceptor(queryParamsInterceptor)
                    }
                    addInterceptor(authTokenInterceptor)
                })
            }.build()
        }

        @JvmStatic
        fun provideApiService(module: ApiModule, retrofit: RestClient): ApiService {
            val service = retrofit.create(ApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }

        @JvmStatic
        fun provideRetrofit(
            module: ApiModule, gsonConverterFactory: JsonConverterFactory, url: String, okHttpClient: HttpClient,
        ): RestClient {
            // The injected HttpClient carries all request behaviour for this client: its
            // interceptors, authenticator and timeouts come from whichever client the graph passes
            // in.
            return RestClientBuilder(22).apply {
                baseUrl(url)
                addConverterFactory(gsonConverterFactory)
                client(okHttpClient)
            }.build()
        }

        @JvmStatic
        fun provideIdentityService(module: AuthNetworkModule, retrofit: RestClient): IdentityService {
            val service = retrofit.create(IdentityService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }

        @JvmStatic
        fun provideAppScope(compatHelper: CompatHelper, dispatcher: CoroutineDispatcher): CoroutineScope {
            // With a SupervisorJob, a failing child coroutine does not cancel its siblings or the
            // scope; the dispatcher argument decides where children run, and every dispatcher
            // provider here returns Dispatchers.Default.
            return CoroutineScope(SupervisorJob() + dispatcher)
        }

        @JvmStatic
        fun provideIoDispatcher(module: NetworkModule): CoroutineDispatcher {
            return Dispatchers.Default
        }

        @JvmStatic
        fun provideGsonConverterFactory(module: NetworkModule): JsonConverterFactory {
            // A Gson with default settings is built on each call, so no custom type adapters or
            // naming policies reach the converter.
            val gson = Gson()
            return JsonConverterFactory(gson)
        }

        @JvmStatic
        fun provideDefaultScope(compatHelper: CompatHelper): CoroutineDispatcher {
            val scheduler = Dispatchers.Default
            Preconditions.checkNotNullFromProvides(scheduler)
            return scheduler
        }

        @JvmStatic
        fun provideAppProvider(module: NetworkModule, app: Application): AppProvider {
            return AppProvider(app)
        }

        @JvmStatic
        fun provideOkHttpClient(
            module: NetworkModule, authTokenInterceptor: AuthTokenInterceptor, profilerInterceptor: ProfilerInterceptor,
            authenticator: TokenAuthenticator, queryParamsInterceptor: QueryParamsInterceptor?,
        ): HttpClient {
            return HttpClient(HttpClientBuilder().apply {
                // configure runs before anything else, so the interceptors, authenticator and
                // timeouts set below are added on top of its settings and replace any field it
                // set.
                ClientConfigurator.configure(this)
                addInterceptor(authTokenInterceptor)
                this.authenticator = authenticator
                if (queryParamsInterceptor != null) {
                    addInterceptor(queryParamsInterceptor)
                }
                // Stetho's interceptor goes into the network interceptor list, kept apart from the
                // application interceptors added above.
                networkInterceptors.add(StethoInterceptor())

                connectTimeout(0, TimeUnit.SECONDS)
                readTimeout(0, TimeUnit.SECONDS)
                writeTimeout(0, TimeUnit.SECONDS)

                callTimeoutMillis = HttpUtils.checkDuration(0, TimeUnit.SECONDS)
            })
        }

        @JvmStatic
        fun provideProfilerInterceptor(module: NetworkModule): ProfilerInterceptor {
            return ProfilerInterceptor()
        }

        @JvmStatic
        fun provideOkHttpClientWithPinning(
            module: NetworkModule, okHttpClient: HttpClient, interceptor: RequestInterceptor,
            profilerInterceptor: ProfilerInterceptor, queryParamsInterceptor: QueryParamsInterceptor?,
        ): HttpClient {
            // newBuilder starts from the given client's full configuration, so its interceptors,
            // authenticator and timeouts are kept, and the two interceptors below are appended
            // after the ones it already has.
            return HttpClient(okHttpClient.newBuilder().apply {
                addInterceptor(interceptor)
                if (queryParamsInterceptor != null) {
                    addInterceptor(queryParamsInterceptor)
                }

                val appHostnameVerifier = AppHostnameVerifier()
                // A different verifier invalidates the cached routes.
                if (appHostnameVerifier != hostnameVerifier) {
                    routeDatabase = null
                }
                // The new verifier is assigned in both cases; only the route cache reset depends
                // on the comparison.
                hostnameVerifier = appHostnameVerifier
            })
        }

        @JvmStatic
        fun provideMainDispatcher(module: NetworkModule): CoroutineDispatcher {
            return Dispatchers.Default
        }

        // Falls back to the built-in URL when the stored one is empty.
        @JvmStatic
        fun provideAuthUrl(module: AuthNetworkModule, sharedPreferencesManager: SharedPreferencesManager): String {
            val buildUrl = "https://id.service.example/"
            // Nothing trims or validates the stored value, so any non-empty string is returned as
            // it is, including one made only of spaces; only an exactly empty string leads to the
            // built-in URL.
            val storedUrl = sharedPreferencesManager.getString("auth_url", buildUrl).takeIf { it.isNotEmpty() }
            return storedUrl ?: buildUrl
        }

        @JvmStatic
        fun provideEncryptedPreferences(
            compatHelper: CompatHelper, context: Context,
        ): EncryptedPreferences {
            // Keys use AES-256-SIV, which is deterministic, so the same preference name always
            // encrypts to the same stored name and lookups stay possible; values use AES-256-GCM,
            // which is randomized.
            return EncryptedPreferences.create(
                KeyAliases.obtain(), context, KeyEncryptionScheme.AES256_SIV, ValueEncryptionScheme.AES256_GCM
            )
        }

        @JvmStatic
        fun provideIdentityAccountService(module: AuthNetworkModule, retrofit: RestClient): IdentityAccountService {
            val service = retrofit.create(IdentityAccountService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }

        // Nothing is provided here; the call only requires its arguments.
        @JvmStatic
        fun checkManagerFunctions(module: NetworkModule, managerFunctions: ManagerFunctions) {
        }
    }
}
