/*
 * Builds the app's singleton-scoped objects on demand: each SwitchingProvider pairs the shared
 * SingletonComponent with an integer id, and get() switches on that id to construct one object.
 * Every dependency is fetched from another provider field or helper on the same component and
 * arrives as Any?, so it is cast to its concrete type. The id-to-type pairing and the component's
 * provider fields must therefore agree, or the mismatch surfaces as a ClassCastException when that
 * branch runs. The objects covered include HTTP and REST clients, Room databases and their DAOs,
 * repositories, coroutine dispatchers, preference-backed URLs and a LaunchDarkly flag client. This
 * class keeps no cache of its own, so any reuse of results is decided by how the component wraps
 * each provider.
 */
package app.injection

import alerts.AlertsApi
import alerts.AlertsRepository
import analytics.Analytics
import android.content.SharedPreferences
import androidx.room.Room
import app.di.AppModule
import app.util.CompatHelper
import authtoken.AuthTokenInterceptor
import authtoken.TokenAuthenticator
import badges.BadgesManager
import badges.BadgesRepository
import badgesnetwork.BadgesInterceptor
import blackhat.BlackHatLocalDataSource
import blackhat.BlackHatMapper
import blackhatapi.BlackHatApi
import blackhatcache.BlackHatCache
import blackhatdb.BlackHatDao
import blackhatdb.EntriesDao
import blackhatdb.EntryDetailsDao
import blackhatpreferences.BlackHatPreferences
import blackhatrepository.BlackHatRepository
import blackhatusecase.BlackHatUseCase
import chat.ChatRepository
import chatapi.ChatApi
import chatdb.MessageThreadsDao
import chatdb.MessagesListDao
import chatdb.ParticipantsDao
import chatmapping.ChatMapper
import chatmapping.MessageMapper
import com.branelor.chat.provider.repository.local.MessagesListDB
import com.branelor.db.BlackHatDb
import com.launchdarkly.logging.LogValues
import com.launchdarkly.sdk.ContextBuilder
import com.launchdarkly.sdk.ContextKey
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.ClientContextFactory
import com.launchdarkly.sdk.android.CompletedFuture
import com.launchdarkly.sdk.android.Components
import com.launchdarkly.sdk.android.EnvironmentReporter
import com.launchdarkly.sdk.android.EnvironmentStore
import com.launchdarkly.sdk.android.EventMessage
import com.launchdarkly.sdk.android.EventsConfig
import com.launchdarkly.sdk.android.HttpConfig
import com.launchdarkly.sdk.android.IdentifyEvent
import com.launchdarkly.sdk.android.InitListener
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LaunchDarklyException
import com.launchdarkly.sdk.android.PersistentStore
import com.launchdarkly.sdk.android.Plugin
import com.launchdarkly.sdk.android.ResultFuture
import com.launchdarkly.sdk.android.StoreMigration
import com.launchdarkly.sdk.android.StoreWrapper
import com.launchdarkly.sdk.android.StreamingConfig
import common.ConfiguredModule
import common.EntityMapper
import common.ManagerFunctionsInjector
import config.ConfigModule
import contentcache.ContentCache
import contentlocal.ContentLocalDataSource
import contentremote.ContentApi
import contentremote.ContentMapper
import contentrepository.ContentRepository
import contentsync.ContentSyncManager
import converter.JsonConverterFactory
import converters.Converter
import core.CoreService
import dagger.internal.Preconditions
import districtapi.DistrictApi
import feedapi.FeedApi
import feedcache.FeedCache
import feedlocal.FeedLocalDataSource
import feedremote.FeedRemoteDataSource
import feedrepository.FeedRepository
import files.FilesApi
import files.LegacyFilesApi
import flags.FlagClient
import flags.FlagSource
import hostname.AppHostnameVerifier
import httpclient.DebugInterceptor
import httpclient.HttpClient
import httpclient.HttpClientBuilder
import httpsetup.ClientConfigurator
import interceptors.AuthInterceptor
import interceptors.SectionsRequestInterceptor
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import managerfunctions.ManagerFunctions
import mappers.ResponseMapper
import mapping.ModelMapper
import messagesdatasource.MessagesDataSource
import messagesrepository.MessagesRepository
import modules.ModuleProviders
import network.NetworkMonitor
import platform.AppInfo
import preferenceaccess.PreferenceAccessor
import preferences.SharedPreferencesManager
import profiler.ProfilerInterceptor
import remote.RemoteConnector
import remote.RemoteDataSource
import restclient.RestClient
import rooms.RoomsAuthenticator
import rooms.RoomsConfig
import roomsapi.RoomsApi
import roomsmanager.RoomsManager
import roomsrepository.RoomsRepository
import roomsrepository.RoomsRepositoryImpl
import serviceapi.ServiceApi
import session.SessionHelper
import settings.SettingsStore
import state.AppState
import storage.PreferenceStorage
import support.RestClientBuilder
import tracking.TrackingManager
import trackingstate.TrackingState
import user.UserRepository
import usercache.UserCache
import workers.AppWorkerFactory

/**
 * One class serves many bindings because get() depends only on providerId. Ids 0 through 102 each
 * have a branch, and any other id reaches the else branch and throws AssertionError carrying that
 * id.
 */
class SwitchingProvider(
    val component: SingletonComponent,
    val providerId: Int
) : Provider<Any?> {
    /**
     * The when expression is the return value, so each branch's last expression is the object
     * handed to the caller. Branches that build several locals end with the value to return.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? = when (providerId) {
        // The rooms HTTP client is built from the shared base client plus the auth, profiler and
        // debug interceptors. The debug argument is nullable and may arrive as null.
        0 -> ModuleProviders.provideRoomsHttpClient(
            SingletonComponent.roomsModuleOf(component),
            component.okHttpClientProvider.get() as HttpClient,
            component.authInterceptorProvider.get() as AuthInterceptor,
            component.profilerInterceptorProvider.get() as ProfilerInterceptor,
            component.debugInterceptorProvider.get() as DebugInterceptor?,
        )

        // The rooms connection is built from the same profiler and debug interceptors as the rooms
        // HTTP client, together with the rooms config and the RoomsAuthenticator.
        1 -> ModuleProviders.provideRoomsConnection(
            SingletonComponent.roomsModuleOf(component),
            component.roomsConfigProvider.get() as RoomsConfig,
            component.profilerInterceptorProvider.get() as ProfilerInterceptor,
            SingletonComponent.roomsAuthenticatorProviderOf(component).get() as RoomsAuthenticator,
            component.debugInterceptorProvider.get() as DebugInterceptor?,
        )

        // The base URL is cast to non-null String, while the API URL is cast to String?, so a
        // missing stored API URL reaches RoomsConfig as null instead of failing the cast.
        2 -> RoomsConfig(
            component.roomsBaseUrlProvider.get() as String,
            component.roomsApiUrlProvider.get() as String?,
        )

        3 -> {
            ModuleProviders.provideRoomsBaseUrl(
                SingletonComponent.roomsModuleOf(component),
                component.managerFunctionsProvider.get() as ManagerFunctions,
            )
            "https://rooms-api.services.vendor.example/"
        }

        // The instance comes from its factory and passes through ManagerFunctionsInjector with its
        // module before it is returned. Callers therefore receive an object that has already been
        // injected.
        4 -> {
            val module = SingletonComponent.managerFunctionsModuleOf(component)
            val managerFunctions = SingletonComponent.managerFunctionsFactoryOf(component).get() as ManagerFunctions
            ManagerFunctionsInjector.inject(module, managerFunctions)
            managerFunctions
        }

        5 -> ManagerFunctions()
        // The rooms API URL is resolved from stored preferences through the
        // SharedPreferencesManager, not from a literal.
        6 -> ModuleProviders.provideRoomsApiUrl(
            component.roomsApiModule,
            SingletonComponent.preferencesManagerProviderOf(component).get() as SharedPreferencesManager,
        )

        // The preferences manager is built over the Application object taken from the application
        // context module.
        7 -> SharedPreferencesManager(
            AppModule.provideApplication(SingletonComponent.applicationContextModuleOf(component)),
        )

        8 -> AppModule.provideProfilerInterceptor(SingletonComponent.roomsModuleOf(component))
        // The authenticator receives the session source and the auth core service straight from
        // component helpers, not through providers.
        9 -> RoomsAuthenticator(
            SingletonComponent.sessionSourceOf(component),
            SingletonComponent.authCoreServiceOf(component),
        )

        // The manager receives both repositories and all three dispatchers (IO, main and default),
        // which are resolved separately through their providers.
        10 -> RoomsManager(
            SingletonComponent.roomsRepositoryProviderOf(component).get() as RoomsRepository,
            SingletonComponent.messagesRepositoryProviderOf(component).get() as MessagesRepository,
            component.ioDispatcherProvider.get() as CoroutineDispatcher,
            component.mainDispatcherProvider.get() as CoroutineDispatcher,
            component.defaultDispatcherProvider.get() as CoroutineDispatcher,
        )

        // The ModelMapper is constructed inline and not taken from the component, so each
        // repository built here gets its own mapper.
        11 -> RoomsRepositoryImpl(
            SingletonComponent.roomsApiProviderOf(component).get() as RoomsApi,
            ModelMapper(1),
            component.ioDispatcherProvider.get() as CoroutineDispatcher,
            component.defaultDispatcherProvider.get() as CoroutineDispatcher,
        )

        // The rooms API is created from the rooms REST client, which is resolved through its own
        // provider.
        12 -> ModuleProviders.provideRoomsApi(
            component.roomsApiModule,
            SingletonComponent.roomsRetrofitProviderOf(component).get() as RestClient,
        )

        // The rooms REST client takes the nullable API URL together with the rooms config and the
        // same interceptors used by the rooms HTTP client.
        13 -> ModuleProviders.provideRoomsApiRetrofit(
            component.roomsApiModule,
            component.roomsApiUrlProvider.get() as String?,
            component.gsonConverterFactoryProvider.get() as JsonConverterFactory,
            component.roomsConfigProvider.get() as RoomsConfig,
            component.profilerInterceptorProvider.get() as ProfilerInterceptor,
            component.debugInterceptorProvider.get() as DebugInterceptor?,
        )

        // The converter factory is shared by every REST client builder in this file through
        // gsonConverterFactoryProvider.
        14 -> AppModule.provideGsonConverterFactory(component.networkModule)
        // The optional debug interceptor is not provided in this build.
        15 -> null

        // The three dispatcher cases each delegate to AppModule with the same dispatcher module.
        16 -> AppModule.provideIoDispatcher(component.dispatcherModule)
        17 -> AppModule.provideDefaultDispatcher(component.dispatcherModule)
        // The repository combines the messages data source, a preference accessor from the
        // component and the IO dispatcher.
        18 -> MessagesRepository(
            component.messagesDataSourceProvider.get() as MessagesDataSource,
            SingletonComponent.preferenceAccessorOf(component),
            component.ioDispatcherProvider.get() as CoroutineDispatcher,
        )

        // The data source takes the IO and main dispatchers, in that order.
        19 -> MessagesDataSource(
            component.ioDispatcherProvider.get() as CoroutineDispatcher,
            component.mainDispatcherProvider.get() as CoroutineDispatcher,
        )

        20 -> AppModule.provideMainDispatcher(component.dispatcherModule)
        // PreferenceStorage wraps the SharedPreferences instance. The content and feed local
        // sources build their accessors over this storage.
        21 -> PreferenceStorage(component.sharedPreferencesProvider.get() as SharedPreferences)
        22 -> {
            val preferencesModule = component.preferencesModule
            val context = component.applicationContextModule.applicationContext
            // checkNotNullFromProvides throws a NullPointerException on a null context, so the
            // SharedPreferences are never requested with a null context.
            Preconditions.checkNotNullFromProvides(context)
            ModuleProviders.provideSharedPreferences(preferencesModule, context)
        }

        // The interceptor takes a core service from requestCoreService(). The sections interceptor
        // is built from the same helper.
        23 -> AuthInterceptor(component.requestCoreService())
        // The repository receives the user core service, a Converter built inline and the
        // UserCache from its provider.
        24 -> UserRepository(
            SingletonComponent.userCoreServiceOf(component),
            Converter(3),
            component.userCacheProvider.get() as UserCache,
        )

        25 -> UserCache()
        26 -> ModuleProviders.provideHttpCache(
            component.networkModule,
            AppModule.provideApplication(component.applicationContextModule),
        )

        // The flag client wraps the flag source resolved through its provider. Both come from the
        // config module.
        27 -> ModuleProviders.provideFlagClient(component.configModule, component.flagSourceProvider.get() as FlagSource)
        28 -> ModuleProviders.provideFlagSource(component.configModule)
        29 -> {
            val context = component.applicationContextModule.applicationContext
            // The context is null-checked before AppInfo is built from it, the app id, the version
            // code and the version name.
            Preconditions.checkNotNullFromProvides(context)
            AppInfo(
                context,
                component.appIdProvider.get() as Long,
                component.versionCodeProvider.get() as Int,
                component.versionNameProvider.get() as String,
            )
        }

        // The status code is derived from ManagerFunctions by CompatHelper.
        30 -> CompatHelper.getStatusCode(component.managerFunctionsProvider.get() as ManagerFunctions)

        31 -> {
            component.managerFunctionsProvider.get() as ManagerFunctions
            1555
        }

        32 -> "3.38.0"

        33 -> {
            ModuleProviders.provideReleaseCode(
                component.configModule,
                component.managerFunctionsProvider.get() as ManagerFunctions,
            )
            "1033OK"
        }

        // Ids 34, 52 and 54 all return AssistedFactories over this provider, differing only in the
        // second argument, 0, 1 or 2.
        34 -> AssistedFactories(this, 0)
        // The three DAOs all come from the messages-list database. ChatMapper and MessageMapper
        // are created here, while analytics and support come from component helpers.
        35 -> ChatRepository(
            component.chatApiProvider.get() as ChatApi,
            ChatMapper(),
            component.messagesListDaoProvider.get() as MessagesListDao,
            component.messageThreadsDaoProvider.get() as MessageThreadsDao,
            component.participantsDaoProvider.get() as ParticipantsDao,
            component.chatAnalyticsHelper(),
            MessageMapper(0),
            component.chatSupport(),
        )

        36 -> {
            val retrofit = component.chatRetrofitProvider.get() as RestClient
            val chatApi = retrofit.create(ChatApi::class.java)
            // A null ChatApi fails here with a NullPointerException instead of reaching
            // ChatRepository.
            Preconditions.checkNotNullFromProvides(chatApi)
            chatApi
        }

        // The chat REST client takes the chat URL as String?, so an unset chat_url arrives as
        // null.
        37 -> ModuleProviders.provideChatRetrofit(
            component.chatModule,
            component.gsonConverterFactoryProvider.get() as JsonConverterFactory,
            component.chatUrlProvider.get() as String?,
            component.apiOkHttpClientProvider.get() as HttpClient,
        )

        // The default is null, so an absent chat_url key yields null.
        38 -> (component.sharedPreferencesManagerProvider.get() as SharedPreferencesManager)
            .getString("chat_url", null)

        // This client is derived from the shared base client through newBuilder(). It adds the
        // auth interceptor, then the sections interceptor, then the debug interceptor when
        // present, in that order.
        39 -> {
            val interceptor = component.authInterceptorProvider.get() as AuthInterceptor
            val sectionsRequestInterceptor =
                component.sectionsRequestInterceptorProvider.get() as SectionsRequestInterceptor
            component.profilerInterceptorProvider.get() as ProfilerInterceptor
            val debugInterceptor = component.debugInterceptorProvider.get() as DebugInterceptor?
            val okHttpClient = component.okHttpClientProvider.get() as HttpClient
            val builder = okHttpClient.newBuilder()
            builder.addInterceptor(interceptor)
            builder.addInterceptor(sectionsRequestInterceptor)
            // A null debug interceptor is skipped rather than added to the builder.
            if (debugInterceptor != null) {
                builder.addInterceptor(debugInterceptor)
            }
            HttpClient(builder)
        }

        40 -> SectionsRequestInterceptor(component.requestCoreService())
        41 -> {
            // The messages-list DAOs in this and the next two cases are all taken from the same
            // MessagesListDB obtained through messagesListDbProvider.
            val db = component.messagesListDbProvider.get() as MessagesListDB
            val dao = db.messagesListDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }

        42 -> {
            val context = AppModule.provideApplication(component.applicationContextModule)
            val applicationContext = context.applicationContext
            // The Room database file is messages_list.db, built from the application's
            // applicationContext. Both builder flags are set before build() is called.
            Room.databaseBuilder(
                applicationContext,
                MessagesListDB::class.java,
                "messages_list.db",
            ).let { builder ->
                builder.useNoBackupDirectory = false
                builder.allowDataLossOnRecovery = true
                builder.build()
            }
        }

        43 -> {
            val db = component.messagesListDbProvider.get() as MessagesListDB
            val dao = db.messageThreadsDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }

        44 -> {
            val db = component.messagesListDbProvider.get() as MessagesListDB
            val dao = db.participantsDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }

        // The lookup falls back through two keys. For example, if graphql_websockets_url is absent
        // and ws_chat_url is stored, the stored ws_chat_url is returned. If both are absent, the
        // result is null.
        45 -> {
            val preferences = component.sharedPreferencesManagerProvider.get() as SharedPreferencesManager
            preferences.getString(
                "graphql_websockets_url",
                preferences.getString("ws_chat_url", null),
            )
        }

        46 -> {
            val localDataSource = component.contentLocalDataSourceProvider.get() as ContentLocalDataSource
            val api = component.contentApiProvider.get() as ContentApi
            val mapper = component.contentMapperProvider.get() as ContentMapper
            // The remote source is configured through properties. api and mapper are assigned
            // before the source reaches ContentRepository, which pairs it with the local source.
            val remoteDataSource = RemoteDataSource()
            remoteDataSource.api = api
            remoteDataSource.mapper = mapper
            ContentRepository(localDataSource, remoteDataSource)
        }

        // The accessor uses the same PreferenceStorage as the feed local source, and the two
        // differ only in the second argument, 0 here and 1 there.
        47 -> ContentLocalDataSource(
            component.contentCacheProvider.get() as ContentCache,
            PreferenceAccessor(component.preferenceStorageProvider.get() as PreferenceStorage, 0),
        )

        48 -> ContentCache()
        49 -> {
            val retrofit = component.apiRetrofitProvider.get() as RestClient
            // ContentApi, ServiceApi, AlertsApi and DistrictApi are all created from the same REST
            // client that apiRetrofitProvider returns.
            val contentApi = retrofit.create(ContentApi::class.java)
            Preconditions.checkNotNullFromProvides(contentApi)
            contentApi
        }

        50 -> {
            val gsonConverterFactory = component.gsonConverterFactoryProvider.get() as JsonConverterFactory
            val url = component.roomsBaseUrlProvider.get() as String
            val okHttpClient = component.apiOkHttpClientProvider.get() as HttpClient
            // The builder is given the base URL, the converter and the HTTP client, then built.
            // The legacy and files REST clients below follow the same order and differ only in URL
            // and client.
            val builder = RestClientBuilder(22)
            builder.baseUrl(url)
            builder.addConverterFactory(gsonConverterFactory)
            builder.client(okHttpClient)
            builder.build()
        }

        51 -> ContentMapper()
        52 -> AssistedFactories(this, 1)
        53 -> {
            val retrofit = component.apiRetrofitProvider.get() as RestClient
            val serviceApi = retrofit.create(ServiceApi::class.java)
            Preconditions.checkNotNullFromProvides(serviceApi)
            serviceApi
        }

        54 -> AssistedFactories(this, 2)
        // The manager wraps the badges repository resolved through its provider.
        55 -> BadgesManager(component.badgesRepositoryProvider.get() as BadgesRepository)
        56 -> {
            // CoreService and RemoteConnector are both built from the badges URL and the badges
            // HTTP client. The URL and client providers are called once for each of them.
            val connector = CoreService(
                component.badgesUrlProvider.get() as String,
                component.badgesOkHttpClientProvider.get() as HttpClient,
            )
            val versionCode = component.versionCodeProvider.get() as Int
            val badgesWebSocketFactory = RemoteConnector(
                component.badgesUrlProvider.get() as String,
                component.badgesOkHttpClientProvider.get() as HttpClient,
            )
            val mapper = ModelMapper(21)
            val getAuthUserUseCase = component.authUserUseCase()
            // The repository receives the two connectors, the version code, the auth-user use case
            // and a ModelMapper created inline.
            BadgesRepository(connector, versionCode, getAuthUserUseCase, badgesWebSocketFactory, mapper)
        }

        57 -> {
            val sharedPreferencesManager = component.sharedPreferencesManagerProvider.get() as SharedPreferencesManager
            val defaultUrl = "https://badges-api.vendor.example/graphql"
            // A stored empty value falls back to the built-in URL.
            sharedPreferencesManager.getString("badges_url", defaultUrl)
                .takeIf { it.length > 0 }
                ?: defaultUrl
        }

        58 -> {
            val badgesInterceptor = BadgesInterceptor(component.authUserUseCase())
            component.profilerInterceptorProvider.get() as ProfilerInterceptor
            component.debugInterceptorProvider.get() as DebugInterceptor?
            val builder = HttpClientBuilder()
            ClientConfigurator.configure(builder)
            val hostnameVerifier = AppHostnameVerifier()
            // Changing the verifier invalidates the builder's cached route state.
            if (hostnameVerifier != builder.hostnameVerifier) {
                // The check uses !=, so a verifier equal to the one already on the builder leaves
                // routeDatabase untouched.
                builder.routeDatabase = null
            }
            builder.hostnameVerifier = hostnameVerifier
            // The badges interceptor is the only interceptor this case adds to the builder.
            builder.addInterceptor(badgesInterceptor)
            HttpClient(builder)
        }

        // The sync manager combines the content coordinator and scheduler with the content
        // repository, the auth interceptor and the auth-user use case.
        59 -> ContentSyncManager(
            component.contentCoordinator(),
            SingletonComponent.contentSchedulerOf(component),
            component.contentRepositoryProvider.get() as ContentRepository,
            component.authInterceptorProvider.get() as AuthInterceptor,
            component.authUserUseCase(),
        )

        // The repository uses a BlackHatMapper built inline, the flag client, a tracking helper,
        // preferences and the auth-user use case.
        60 -> AlertsRepository(
            component.authInterceptorProvider.get() as AuthInterceptor,
            component.alertsApiProvider.get() as AlertsApi,
            BlackHatMapper(),
            component.flagClientProvider.get() as FlagClient,
            SingletonComponent.trackingHelperOf(component),
            component.sharedPreferencesManagerProvider.get() as SharedPreferencesManager,
            component.authUserUseCase(),
        )

        61 -> {
            val retrofit = component.apiRetrofitProvider.get() as RestClient
            val alertsApi = retrofit.create(AlertsApi::class.java)
            Preconditions.checkNotNullFromProvides(alertsApi)
            alertsApi
        }

        // A single TrackingState from its provider is passed into TrackingManager in a later case.
        62 -> TrackingState()
        // Configures the feature-flag client and starts it without waiting for the first update.
        63 -> {
            // The Application object is passed both to the client context factory and to the
            // persistent store below.
            val application = AppModule.provideApplication(component.applicationContextModule)
            val logAdapter = ConfiguredModule(2)
            // The key map has a single entry, "default". The set-up loop below builds one client
            // per entry and treats the "default" one as primary.
            val mobileKeys = HashMap<String, String>()
            mobileKeys["default"] = "YOUR_LAUNCHDARKLY_MOBILE_KEY"
            val componentConfig = Components(12)
            val streaming = StreamingConfig()
            // The background poll interval of 3600000 ms is one hour, and the first reconnect is
            // attempted after 1000 ms, which is one second.
            streaming.backgroundPollIntervalMillis = 3600000
            streaming.initialReconnectDelayMillis = 1000
            val events = EventsConfig()
            // The event buffer holds 100 events. Diagnostics are recorded every 900000 ms (15
            // minutes) and events are flushed every 30000 ms (30 seconds).
            events.capacity = 100
            events.diagnosticRecordingIntervalMillis = 900000
            events.flushIntervalMillis = 30000
            val http = HttpConfig()
            // The connect timeout is 10000 ms, which is 10 seconds.
            http.connectTimeoutMillis = 10000
            val config = LDConfig(mobileKeys, componentConfig, streaming, events, http, false, logAdapter)
            val context = LDContext.build(ContextBuilder(ContextKey("")))
            // The value 0 fills the {} placeholder in the log messages here and in the timeout
            // warning below.
            val waitSeconds = 0
            LDClient.getLogger(config)
            LDClient.getSharedLogger().adapter
                .log(waitSeconds, 2, "Initializing Client and waiting up to {} for initialization to complete")
            val future: Future<*>
            // An invalid context skips client creation entirely. The future is then created
            // already completed with a LaunchDarklyException describing the context error.
            if (!context.isValid()) {
                future = CompletedFuture(
                    0,
                    LaunchDarklyException(
                        "Client initialization requires a valid evaluation context (" + (context.getError() + ")"),
                    ),
                )
            } else {
                val logger = LDClient.getLogger(config)
                val resultFuture = ResultFuture()
                var primaryClient: LDClient? = null
                var failed = false
                // The lock makes set-up happen only once per process. A later call sees instances
                // as non-null and receives a completed future holding the primary client instead
                // of building new ones.
                val existing: Future<*>? = synchronized(LDClient.initLock) {
                    if (LDClient.instances != null) {
                        logger.warn("LDClient.init() was called more than once! returning primary instance.")
                        CompletedFuture(1, LDClient.instances.get("default"))
                    } else {
                        val environmentReporter = EnvironmentReporter(logger)
                        val clientContextFactory =
                            ClientContextFactory(application, environmentReporter, logger)
                        val store = PersistentStore(16, application)
                        val storeWrapper = StoreWrapper(store, logger)
                        // Migration runs on the store before any EnvironmentStore is created over
                        // its wrapper.
                        StoreMigration.migrate(store, logger)
                        val plugins = ArrayList<Plugin>()
                        plugins.add(Plugin())
                        var index = 0
                        // The list holds one plugin, so plugins.size - 1 is 0 and the loop body
                        // never runs. plugins[0] is that single plugin.
                        while (index < plugins.size - 1) {
                            plugins[index]
                            index++
                            plugins[index]
                        }
                        val firstPlugin = plugins[0]
                        LDClient.N = ResponseMapper()
                        LDClient.O = EntityMapper()
                        val clients = HashMap<String, LDClient>()
                        // Each entry becomes an LDClient with its own EnvironmentStore over the
                        // shared wrapper. A client is recorded under its key only after its
                        // constructor returns.
                        for ((key, value) in mobileKeys) {
                            val client = try {
                                val environmentStore = EnvironmentStore(storeWrapper, value)
                                val created = LDClient(
                                    clientContextFactory,
                                    firstPlugin,
                                    environmentReporter,
                                    environmentStore,
                                    context,
                                    config,
                                    value,
                                    key,
                                )
                                clients[key] = created
                                created
                            } catch (e: LaunchDarklyException) {
                                resultFuture.setException(e)
                                failed = true
                                break
                            }
                            // The client whose key value equals the config's "default" key becomes
                            // primaryClient, which is later handed to InitListener.
                            if (value == config.mobileKeys.get("default")) {
                                primaryClient = client
                            }
                        }
                        if (!failed) {
                            LDClient.instances = clients
                        }
                        // Returning null from the lock block means this call performed set-up. A
                        // non-null value means an earlier instance was reused.
                        null
                    }
                }
                if (existing != null) {
                    future = existing
                } else {
                    if (!failed) {
                        // The counter starts at the number of configured keys, 1 here, and is
                        // shared with the listener together with resultFuture.
                        val remaining = AtomicInteger(config.mobileKeys.size)
                        val listener = InitListener(remaining, resultFuture, primaryClient)
                        for (client in LDClient.instances.values) {
                            val connectivity = client.connectivity
                            val started = synchronized(connectivity) {
                                // getAndSet(true) inside the lock lets only the first caller start
                                // a connectivity instance. A closed or already-started instance
                                // returns false and gets no identify event.
                                if (!connectivity.closed.get() && !connectivity.started.getAndSet(true)) {
                                    connectivity.startUp(true, listener)
                                } else {
                                    false
                                }
                            }
                            if (started) {
                                val eventProcessor = client.eventProcessor
                                // A started client queues an identify event carrying the current
                                // time and the evaluation context. Nothing is queued once the
                                // dispatcher is closed.
                                val identifyEvent = IdentifyEvent(System.currentTimeMillis(), context)
                                val dispatcher = eventProcessor.dispatcher
                                if (!dispatcher.closed.get()) {
                                    val message = EventMessage(1, identifyEvent, false)
                                    // When offer accepts the message, continue moves to the next
                                    // client and skips the warning.
                                    if (dispatcher.inbox.offer(message)) {
                                        continue
                                    }
                                    val alreadyWarned = dispatcher.inboxFullReported
                                    // inboxFullReported is set on the first rejection, so the
                                    // dropped-events warning is logged once, not for every
                                    // rejected event.
                                    dispatcher.inboxFullReported = true
                                    if (!alreadyWarned) {
                                        dispatcher.logger.warn("Events are being produced faster than they can be processed; some events will be dropped")
                                    }
                                }
                            }
                        }
                    }
                    // On a first set-up, including a failed one, the caller waits on resultFuture,
                    // which the listener or the caught exception completes.
                    future = resultFuture
                }
            }
            val timeout = 0L
            val client: LDClient = try {
                // With a timeout of 0 seconds, get returns only a result that is already complete.
                // A first set-up still in progress raises TimeoutException and falls through to
                // the "default" instance.
                future.get(timeout, TimeUnit.SECONDS) as LDClient
            } catch (e: InterruptedException) {
                // Interruption and execution failures are logged with a stack trace at debug
                // level. The same "default" instance is then returned.
                LDClient.getSharedLogger().error("Exception during Client initialization: {}", e)
                LDClient.getSharedLogger().debug(LogValues.exceptionTrace(e))
                LDClient.instances.get("default") as LDClient
            } catch (e: ExecutionException) {
                LDClient.getSharedLogger().error("Exception during Client initialization: {}", e)
                LDClient.getSharedLogger().debug(LogValues.exceptionTrace(e))
                LDClient.instances.get("default") as LDClient
            } catch (e: TimeoutException) {
                LDClient.getSharedLogger().adapter
                    .log(
                        waitSeconds,
                        3,
                        "Client did not successfully initialize within {} seconds. It could be taking longer than expected to start up",
                    )
                LDClient.instances.get("default") as LDClient
            }
            // The client is null-checked before it is returned as the provided value.
            Preconditions.checkNotNullFromProvides(client)
            client
        }

        64 -> {
            val retrofit = component.legacyRetrofitProvider.get() as RestClient
            val blackHatApi = retrofit.create(BlackHatApi::class.java)
            Preconditions.checkNotNullFromProvides(blackHatApi)
            // The BlackHat API comes from the legacy REST client and is wrapped with a
            // ResponseMapper in the remote connector.
            val remoteConnector = RemoteConnector(blackHatApi, ResponseMapper())
            // The local source combines the DAO, a mapper built inline, the cache and the
            // preferences, and is then paired with the remote connector in the repository.
            val localDataSource = BlackHatLocalDataSource(
                component.blackHatDaoProvider.get() as BlackHatDao,
                BlackHatMapper(),
                component.blackHatCacheProvider.get() as BlackHatCache,
                component.blackHatPreferencesProvider.get() as BlackHatPreferences,
            )
            BlackHatRepository(remoteConnector, localDataSource)
        }

        65 -> {
            val gsonConverterFactory = component.gsonConverterFactoryProvider.get() as JsonConverterFactory
            val url = component.legacyApiUrlProvider.get() as String
            val okHttpClient = component.legacyOkHttpClientProvider.get() as HttpClient
            // The legacy REST client uses the legacy URL and the legacy HTTP client and follows
            // the same builder order as the API client.
            val builder = RestClientBuilder(22)
            builder.baseUrl(url)
            builder.addConverterFactory(gsonConverterFactory)
            builder.client(okHttpClient)
            builder.build()
        }

        66 -> {
            component.managerFunctionsProvider.get() as ManagerFunctions
            "https://services.vendor.example/api/"
        }

        // This client matches the authenticated API client except that it has no auth interceptor:
        // it adds sections and, when present, debug.
        67 -> {
            val sectionsRequestInterceptor =
                component.sectionsRequestInterceptorProvider.get() as SectionsRequestInterceptor
            component.profilerInterceptorProvider.get() as ProfilerInterceptor
            val debugInterceptor = component.debugInterceptorProvider.get() as DebugInterceptor?
            val okHttpClient = component.okHttpClientProvider.get() as HttpClient
            val builder = okHttpClient.newBuilder()
            builder.addInterceptor(sectionsRequestInterceptor)
            if (debugInterceptor != null) {
                builder.addInterceptor(debugInterceptor)
            }
            HttpClient(builder)
        }

        68 -> {
            // blackHatDao, entriesDao and entryDetailsDao all come from the one BlackHatDb
            // resolved through blackHatDbProvider.
            val db = component.blackHatDbProvider.get() as BlackHatDb
            val dao = db.blackHatDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }

        69 -> {
            // The Room database file is blackhat_db, with the same builder flags as the
            // messages-list database.
            Room.databaseBuilder(
                AppModule.provideApplication(component.applicationContextModule),
                BlackHatDb::class.java,
                "blackhat_db",
            ).let { builder ->
                builder.useNoBackupDirectory = false
                builder.allowDataLossOnRecovery = true
                builder.build()
            }
        }

        70 -> BlackHatCache()
        71 -> BlackHatPreferences(component.preferenceStorageProvider.get() as PreferenceStorage)
        // The use case wraps the repository resolved through blackHatRepositoryProvider.
        72 -> BlackHatUseCase(component.blackHatRepositoryProvider.get() as BlackHatRepository)
        73 -> {
            val retrofit = component.apiRetrofitProvider.get() as RestClient
            val districtApi = retrofit.create(DistrictApi::class.java)
            Preconditions.checkNotNullFromProvides(districtApi)
            districtApi
        }

        74 -> SettingsStore(component.sharedPreferencesManagerProvider.get() as SharedPreferencesManager)
        75 -> {
            val localDataSource = component.feedLocalDataSourceProvider.get() as FeedLocalDataSource
            val api = component.feedApiProvider.get() as FeedApi
            // The feed remote source gets an EntityMapper built inline, and api and mapper are
            // assigned before it reaches FeedRepository.
            val mapper = EntityMapper()
            val remoteDataSource = FeedRemoteDataSource()
            remoteDataSource.api = api
            remoteDataSource.mapper = mapper
            FeedRepository(localDataSource, remoteDataSource)
        }

        // The feed local source uses both BlackHatDb DAOs, a ResponseMapper, an accessor with
        // argument 1 and the feed cache.
        76 -> FeedLocalDataSource(
            component.entriesDaoProvider.get() as EntriesDao,
            component.entryDetailsDaoProvider.get() as EntryDetailsDao,
            ResponseMapper(),
            PreferenceAccessor(component.preferenceStorageProvider.get() as PreferenceStorage, 1),
            component.feedCacheProvider.get() as FeedCache,
        )

        77 -> {
            val db = component.blackHatDbProvider.get() as BlackHatDb
            val dao = db.entriesDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }

        78 -> {
            val db = component.blackHatDbProvider.get() as BlackHatDb
            val dao = db.entryDetailsDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }

        79 -> FeedCache()
        80 -> {
            // FeedApi and LegacyFilesApi are created from the legacy REST client, while FilesApi
            // uses the files REST client.
            val retrofit = component.legacyRetrofitProvider.get() as RestClient
            val feedApi = retrofit.create(FeedApi::class.java)
            Preconditions.checkNotNullFromProvides(feedApi)
            feedApi
        }

        81 -> {
            val retrofit = component.filesRetrofitProvider.get() as RestClient
            val filesApi = retrofit.create(FilesApi::class.java)
            Preconditions.checkNotNullFromProvides(filesApi)
            filesApi
        }

        82 -> {
            val url = component.filesApiUrlProvider.get() as String
            val gsonConverterFactory = component.gsonConverterFactoryProvider.get() as JsonConverterFactory
            // The files REST client uses the shared base client directly, without the auth or
            // sections interceptors added in the derived clients.
            val okHttpClient = component.okHttpClientProvider.get() as HttpClient
            val builder = RestClientBuilder(22)
            builder.baseUrl(url)
            builder.addConverterFactory(gsonConverterFactory)
            builder.client(okHttpClient)
            builder.build()
        }

        83 -> "https://files-api.services.vendor.example/"

        84 -> {
            val retrofit = component.legacyRetrofitProvider.get() as RestClient
            val legacyFilesApi = retrofit.create(LegacyFilesApi::class.java)
            Preconditions.checkNotNullFromProvides(legacyFilesApi)
            legacyFilesApi
        }

        85 -> AppState()
        86 -> {
            // TrackingManager takes the shared TrackingState and the tracking config from the
            // component.
            val trackingConfig = component.trackingConfig()
            val trackingState = component.trackingStateProvider.get() as TrackingState
            TrackingManager(trackingState, trackingConfig)
        }

        // The base client gets a new AuthTokenInterceptor and TokenAuthenticator on each call, and
        // its last argument is passed as null.
        87 -> AppModule.provideOkHttpClient(
            component.networkModule,
            AuthTokenInterceptor(),
            component.profilerInterceptorProvider.get() as ProfilerInterceptor,
            TokenAuthenticator(),
            null,
        )

        88 -> NetworkMonitor(component.applicationContextModule.applicationContext)
        89 -> SessionHelper()
        // Analytics receives the application context and the version code resolved through its
        // provider.
        90 -> Analytics(component.applicationContextModule.applicationContext, component.versionCodeProvider.get() as Int)
        91 -> AppWorkerFactory()
        // The auth URL is resolved from preferences. The auth REST client below is built from it.
        92 -> AppModule.provideAuthUrl(
            component.authNetworkModule,
            component.sharedPreferencesManagerProvider.get() as SharedPreferencesManager,
        )

        // The auth REST client gets its own AuthTokenInterceptor instance, separate from the one
        // given to the base client.
        93 -> AppModule.provideRetrofitWithInterceptors(
            component.authNetworkModule,
            component.authUrlProvider.get() as String,
            component.gsonConverterFactoryProvider.get() as JsonConverterFactory,
            AuthTokenInterceptor(),
            component.profilerInterceptorProvider.get() as ProfilerInterceptor,
            null,
        )

        // The identity, identity-account and auth services are all created from the REST client
        // that authRetrofitProvider returns.
        94 -> AppModule.provideIdentityService(component.authNetworkModule, component.authRetrofitProvider.get() as RestClient)
        95 -> AppModule.provideIdentityAccountService(component.authNetworkModule, component.authRetrofitProvider.get() as RestClient)
        96 -> AppModule.provideAuthService(component.authServiceModule, component.authRetrofitProvider.get() as RestClient)
        97 -> AppModule.provideApiService(component.roomsApiModule, component.apiRetrofitProvider.get() as RestClient)
        // The app scope is built with the default dispatcher, while the default scope takes only
        // the compat helper.
        98 -> AppModule.provideAppScope(component.compatHelper, component.defaultDispatcherProvider.get() as CoroutineDispatcher)
        99 -> AppModule.provideDefaultScope(component.compatHelper)
        100 -> AppModule.provideAppProvider(
            component.networkModule,
            AppModule.provideApplication(component.applicationContextModule),
        )

        // The encrypted preferences are built from the raw application context rather than the
        // Application object.
        101 -> AppModule.provideEncryptedPreferences(
            component.compatHelper,
            component.applicationContextModule.applicationContext,
        )

        // The pinning client is built from the shared base client, the auth interceptor and the
        // profiler, with null passed as the last argument.
        102 -> AppModule.provideOkHttpClientWithPinning(
            component.networkModule,
            component.okHttpClientProvider.get() as HttpClient,
            component.authInterceptorProvider.get() as AuthInterceptor,
            component.profilerInterceptorProvider.get() as ProfilerInterceptor,
            null,
        )

        else -> throw AssertionError(providerId)
    }
}
