/*
 * Builds the app's object graph for one component. Nine plain objects are created eagerly, while
 * each of the 103 provider fields waits until its first get to build its value and then keeps that
 * value for the life of the component. The helper methods and several static accessors wrap cached
 * values in new objects on every call. Other accessors hand out a field, a cached value, or a
 * caching Provider itself.
 */
package app.injection

import analytics.Analytics
import app.util.CompatHelper
import api.ApiModule
import appcontext.ApplicationContextModule
import authmodule.AuthServiceModule
import chat.ChatAnalyticsHelper
import chat.ChatSupport
import com.launchdarkly.sdk.android.LDClient
import config.ConfigModule
import contentrepository.ContentRepository
import contentsync.ContentCoordinator
import contentsync.ContentScheduler
import core.CoreService
import httpclient.HttpClient
import javax.inject.Provider
import network.AuthNetworkModule
import network.NetworkModule
import platform.AppInfo
import preferenceaccess.PreferenceAccessor
import session.SessionHelper
import storage.PreferenceStorage
import tracking.TrackingConfig
import tracking.TrackingHelper
import trackingstate.TrackingState
import user.GetAuthUserUseCase
import user.UserRepository

/**
 * The application's graph: each provider field makes its value once, through the SwitchingProvider
 * case of the same id.
 */
class SingletonComponent(@JvmField val applicationContextModule: ApplicationContextModule) {

    /**
     * This is a getter over applicationContextModule, not a second field, so the two names always
     * give the same object.
     */
    val contextModule get() = applicationContextModule
    /**
     * networkModule and dispatcherModule are two separate NetworkModule instances, and
     * roomsModuleOf returns only networkModule.
     */
    @JvmField val networkModule = NetworkModule()
    @JvmField val dispatcherModule = NetworkModule()
    @JvmField val authNetworkModule = AuthNetworkModule()
    @JvmField val authServiceModule = AuthServiceModule()
    /**
     * roomsApiModule and chatModule are likewise two separate ApiModule instances.
     */
    @JvmField val roomsApiModule = ApiModule()
    @JvmField val chatModule = ApiModule()
    /**
     * These are two distinct ConfigModule objects, and each has its own lateinit managerFunctions.
     * A value injected into configModule, which managerFunctionsModuleOf returns, is not visible
     * through preferencesModule.
     */
    @JvmField val preferencesModule = ConfigModule()
    @JvmField val configModule = ConfigModule()
    @JvmField val compatHelper = CompatHelper(0)

    /**
     * Each id from 0 to 102 is used by exactly one field. If a second field reused an id, it would
     * keep its own separately cached value for that case.
     */
    @JvmField val roomsHttpClientProvider = cached(0)
    @JvmField val roomsConnectionProvider = cached(1)
    @JvmField val roomsConfigProvider = cached(2)
    @JvmField val roomsBaseUrlProvider = cached(3)
    @JvmField val managerFunctionsProvider = cached(4)
    @JvmField val managerFunctionsFactoryProvider = cached(5)
    @JvmField val roomsApiUrlProvider = cached(6)
    @JvmField val sharedPreferencesManagerProvider = cached(7)
    @JvmField val profilerInterceptorProvider = cached(8)
    @JvmField val roomsAuthenticatorProvider = cached(9)
    @JvmField val roomsManagerProvider = cached(10)
    @JvmField val roomsRepositoryProvider = cached(11)
    @JvmField val roomsApiProvider = cached(12)
    @JvmField val roomsRetrofitProvider = cached(13)
    @JvmField val gsonConverterFactoryProvider = cached(14)
    @JvmField val debugInterceptorProvider = cached(15)
    @JvmField val ioDispatcherProvider = cached(16)
    @JvmField val defaultDispatcherProvider = cached(17)
    @JvmField val messagesRepositoryProvider = cached(18)
    @JvmField val messagesDataSourceProvider = cached(19)
    @JvmField val mainDispatcherProvider = cached(20)
    @JvmField val preferenceStorageProvider = cached(21)
    @JvmField val sharedPreferencesProvider = cached(22)
    @JvmField val authInterceptorProvider = cached(23)
    @JvmField val userRepositoryProvider = cached(24)
    @JvmField val userCacheProvider = cached(25)
    @JvmField val httpCacheProvider = cached(26)
    @JvmField val flagClientProvider = cached(27)
    @JvmField val flagSourceProvider = cached(28)
    @JvmField val appInfoProvider = cached(29)
    @JvmField val appIdProvider = cached(30)
    @JvmField val versionCodeProvider = cached(31)
    @JvmField val versionNameProvider = cached(32)
    @JvmField val appSkuProvider = cached(33)
    @JvmField val assignmentMessageThreadWorkerProvider = cached(34)
    @JvmField val chatRepositoryProvider = cached(35)
    @JvmField val chatApiProvider = cached(36)
    @JvmField val chatRetrofitProvider = cached(37)
    @JvmField val chatUrlProvider = cached(38)
    @JvmField val apiOkHttpClientProvider = cached(39)
    @JvmField val sectionsRequestInterceptorProvider = cached(40)
    @JvmField val messagesListDaoProvider = cached(41)
    @JvmField val messagesListDbProvider = cached(42)
    @JvmField val messageThreadsDaoProvider = cached(43)
    @JvmField val participantsDaoProvider = cached(44)
    @JvmField val webSocketUrlProvider = cached(45)
    @JvmField val contentRepositoryProvider = cached(46)
    @JvmField val contentLocalDataSourceProvider = cached(47)
    @JvmField val contentCacheProvider = cached(48)
    @JvmField val contentApiProvider = cached(49)
    @JvmField val apiRetrofitProvider = cached(50)
    @JvmField val contentMapperProvider = cached(51)
    @JvmField val markAnnouncementsAsSeenWorkerProvider = cached(52)
    @JvmField val serviceApiProvider = cached(53)
    @JvmField val messageThreadWorkerProvider = cached(54)
    @JvmField val badgesManagerProvider = cached(55)
    @JvmField val badgesRepositoryProvider = cached(56)
    @JvmField val badgesUrlProvider = cached(57)
    @JvmField val badgesOkHttpClientProvider = cached(58)
    @JvmField val contentSyncManagerProvider = cached(59)
    @JvmField val alertsRepositoryProvider = cached(60)
    @JvmField val alertsApiProvider = cached(61)
    @JvmField val trackingStateProvider = cached(62)
    @JvmField val ldClientProvider = cached(63)
    @JvmField val blackHatRepositoryProvider = cached(64)
    @JvmField val legacyRetrofitProvider = cached(65)
    @JvmField val legacyApiUrlProvider = cached(66)
    @JvmField val legacyOkHttpClientProvider = cached(67)
    @JvmField val blackHatDaoProvider = cached(68)
    @JvmField val blackHatDbProvider = cached(69)
    @JvmField val blackHatCacheProvider = cached(70)
    @JvmField val blackHatPreferencesProvider = cached(71)
    @JvmField val blackHatUseCaseProvider = cached(72)
    @JvmField val districtApiProvider = cached(73)
    @JvmField val settingsStoreProvider = cached(74)
    @JvmField val feedRepositoryProvider = cached(75)
    @JvmField val feedLocalDataSourceProvider = cached(76)
    @JvmField val entriesDaoProvider = cached(77)
    @JvmField val entryDetailsDaoProvider = cached(78)
    @JvmField val feedCacheProvider = cached(79)
    @JvmField val feedApiProvider = cached(80)
    @JvmField val filesApiProvider = cached(81)
    @JvmField val filesRetrofitProvider = cached(82)
    @JvmField val filesApiUrlProvider = cached(83)
    @JvmField val legacyFilesApiProvider = cached(84)
    @JvmField val appStateProvider = cached(85)
    @JvmField val trackingManagerProvider = cached(86)
    @JvmField val okHttpClientProvider = cached(87)
    @JvmField val networkMonitorProvider = cached(88)
    @JvmField val sessionHelperProvider = cached(89)
    @JvmField val analyticsProvider = cached(90)
    @JvmField val workerFactoryProvider = cached(91)
    @JvmField val authUrlProvider = cached(92)
    @JvmField val authRetrofitProvider = cached(93)
    @JvmField val identityServiceProvider = cached(94)
    @JvmField val identityAccountServiceProvider = cached(95)
    @JvmField val authServiceProvider = cached(96)
    @JvmField val apiServiceProvider = cached(97)
    @JvmField val appScopeProvider = cached(98)
    @JvmField val defaultScopeProvider = cached(99)
    @JvmField val appProviderProvider = cached(100)
    @JvmField val encryptedPreferencesProvider = cached(101)
    @JvmField val pinnedOkHttpClientProvider = cached(102)

    /**
     * Wraps one SwitchingProvider case in a Kotlin lazy with the default synchronized mode.
     * Concurrent first calls therefore build the value once, and every later call returns that
     * value, even when it is null.
     */
    private fun cached(id: Int): Provider<Any?> {
        // SwitchingProvider is constructed only inside the lazy block, so declaring the fields in
        // this order never reads a later field during construction. If the case throws, nothing is
        // stored and the next get runs it again.
        val value = lazy { SwitchingProvider(this, id).get() }
        // The Provider is typed Any?, so each caller casts the result itself, and a wrong type
        // fails at that caller.
        return Provider<Any?> { value.value }
    }

    /**
     * Builds a new CoreService on every call from the cached rooms base URL and OkHttp client.
     * Either cast throws if its provider holds null or a value of another type.
     */
    fun requestCoreService() = CoreService(roomsBaseUrlProvider.get() as String, okHttpClientProvider.get() as HttpClient)

    /**
     * Each call builds a new helper, but all of them wrap the one cached Analytics.
     */
    fun chatAnalyticsHelper() = ChatAnalyticsHelper(analyticsProvider.get() as Analytics)

    /**
     * Needs only the application context, so it is built directly without a provider.
     */
    fun chatSupport() = ChatSupport(applicationContextModule.applicationContext)

    /**
     * Each call builds a new use case around the single cached UserRepository.
     */
    fun authUserUseCase() = GetAuthUserUseCase(userRepositoryProvider.get() as UserRepository)

    /**
     * Each call builds a new coordinator around the single cached ContentRepository.
     */
    fun contentCoordinator() = ContentCoordinator(contentRepositoryProvider.get() as ContentRepository)

    /**
     * Each call builds a new TrackingConfig around the single cached AppInfo.
     */
    fun trackingConfig() = TrackingConfig(appInfoProvider.get() as AppInfo)

    companion object {
        // Returns networkModule, not dispatcherModule.
        @JvmStatic
        fun roomsModuleOf(component: SingletonComponent) = component.networkModule

        // Returns configModule, not preferencesModule, and the two hold separate managerFunctions
        // fields.
        @JvmStatic
        fun managerFunctionsModuleOf(component: SingletonComponent) = component.configModule

        @JvmStatic
        fun applicationContextModuleOf(component: SingletonComponent) = component.applicationContextModule

        // The ProviderOf accessors return the caching Provider itself, so nothing is built until
        // its get is called.
        @JvmStatic
        fun roomsAuthenticatorProviderOf(component: SingletonComponent) = component.roomsAuthenticatorProvider

        @JvmStatic
        fun messagesRepositoryProviderOf(component: SingletonComponent) = component.messagesRepositoryProvider

        @JvmStatic
        fun preferencesManagerProviderOf(component: SingletonComponent) = component.sharedPreferencesManagerProvider

        @JvmStatic
        fun roomsApiProviderOf(component: SingletonComponent) = component.roomsApiProvider

        @JvmStatic
        fun roomsRepositoryProviderOf(component: SingletonComponent) = component.roomsRepositoryProvider

        @JvmStatic
        fun roomsRetrofitProviderOf(component: SingletonComponent) = component.roomsRetrofitProvider

        @JvmStatic
        fun managerFunctionsFactoryOf(component: SingletonComponent) = component.managerFunctionsFactoryProvider

        // Builds a new PreferenceAccessor with kind 2 on every call. The accessors are distinct
        // objects but all share the one cached PreferenceStorage.
        @JvmStatic
        fun preferenceAccessorOf(component: SingletonComponent) =
            PreferenceAccessor(component.preferenceStorageProvider.get() as PreferenceStorage, 2)

        // Unlike the ProviderOf accessors, this returns the cached SessionHelper value itself,
        // building it on the first call.
        @JvmStatic
        fun sessionSourceOf(component: SingletonComponent) = component.sessionHelperProvider.get() as SessionHelper

        // authCoreServiceOf and userCoreServiceOf each get a new CoreService, so the two are never
        // the same object, though both use the same cached URL and client.
        @JvmStatic
        fun authCoreServiceOf(component: SingletonComponent) = component.requestCoreService()

        @JvmStatic
        fun userCoreServiceOf(component: SingletonComponent) = component.requestCoreService()

        // Each call builds a new scheduler on the application context.
        @JvmStatic
        fun contentSchedulerOf(component: SingletonComponent) =
            ContentScheduler(component.applicationContextModule.applicationContext)

        // Each call builds a new TrackingHelper, and every helper wraps the same cached
        // TrackingState and LDClient objects.
        @JvmStatic
        fun trackingHelperOf(component: SingletonComponent) = TrackingHelper(
            component.trackingStateProvider.get() as TrackingState,
            component.ldClientProvider.get() as LDClient,
        )
    }
}
