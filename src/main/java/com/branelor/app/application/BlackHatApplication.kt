/*
 * Runs the process-wide setup of the Android application. A guarded one-time step first pulls
 * dependencies from the generated singleton component and packs worker class names with their
 * providers into a map for the injected worker factory. onCreate then sets up monitoring,
 * analytics, crash reporting, log forwarding and network observation in a fixed order. That step
 * must come first, because onCreate reads analytics, appSku, networkMonitor and the notification
 * listener it assigns. The monitoring core and its user-monitoring feature are set up only when
 * the analytics client code equals one of two values, and each registry insert happens under that
 * registry's lock.
 */
package com.branelor.app.application

import analytics.Analytics

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import appcore.CoreApp

import callbacks.NetworkStateCallback

import com.google.android.gms.internal.measurement.CollectionEnabledTask
import com.google.android.gms.internal.measurement.DefaultEventParametersTask
import com.google.firebase.analytics.FirebaseAnalytics

import componentapi.GeneratedComponentSource

import components.AppComponentManager

import contextmodule.ContextModuleProvision

import crashes.CrashReporter

import ddconfig.DdConfiguration
import ddconfig.DdCoreSettings

import ddcore.DdMessages
import ddcore.DdSdk
import ddcore.DdSite

import ddinteraction.NoOpPredicate

import ddlog.InternalLogCompanion
import ddlog.LogLevel
import ddlog.LogTarget

import ddlogext.LogCalls

import ddloggers.SdkLoggers

import ddlongtask.LongTaskDetector

import ddmessages.NamedMessage

import ddmonitor.RumMonitorImpl

import ddrum.RumFeatureConfig
import ddrum.RumFeatureImpl

import ddsampling.RateSampler

import ddsdk.FeatureCore
import ddsdk.SdkCoreImpl

import ddtelemetry.TelemetryHandler

import ddtouch.TouchAttributesProvider

import holders.ComponentHolder

import hooks.ShutdownHook

import immutables.EntryChecks
import immutables.PackedMap

import app.injection.SingletonComponent
import injection.AppLifecycleObserver

import logforward.ForwardingTree
import logforward.LogWriter

import logtrees.LogTree
import logtrees.TreeRegistry

import managerfunctions.ManagerFunctions

import network.NetworkMonitor

import notifications.BlackHatOneSignalNotificationOpenerListener

import processlifecycle.ProcessOwner

import pushsdk.PushSdk

import rumapi.RumMessages
import rumapi.RumMonitorRegistry
import rumapi.RumSetup

import session.SessionHelper

import startup.AppStartup

import suppliers.AppComponentSupplier

import support.ActivityCallbacks

import tracker.Tracker
import tracker.TrackerConfig

import work.InjectedWorkerFactory

import workers.AppWorkerFactory

/**
 * Serves as both the component holder and the source of the generated component.
 * generatedComponent delegates to componentManager, which exists from construction on, so the
 * component can be reached even before onCreate runs.
 */
class BlackHatApplication : Application(), ComponentHolder, GeneratedComponentSource {

    /**
     * These lateinit fields are assigned only inside initializeDependencies, so reading any of
     * them before it runs throws UninitializedPropertyAccessException.
     */
    lateinit var workerFactory: AppWorkerFactory
    lateinit var networkMonitor: NetworkMonitor
    lateinit var managerFunctions: ManagerFunctions
    lateinit var appLifecycleObserver: AppLifecycleObserver
    lateinit var sessionHelper: SessionHelper
    lateinit var analytics: Analytics
    lateinit var appSku: String
    lateinit var injectedWorkerFactory: InjectedWorkerFactory
    lateinit var blackHatOneSignalNotificationOpenerListener: BlackHatOneSignalNotificationOpenerListener

    /**
     * This flag guards only the dependency lookups, because super.onCreate() sits outside the
     * guarded block and runs on every call.
     */
    var initialized = false

    val componentManager = AppComponentManager(AppComponentSupplier(2, this))

    fun initializeDependencies() {
        if (initialized.not()) {
            initialized = true
            // worker class names alternate with their factory providers
            val workerEntries = arrayOfNulls<Any>(6)
            // Slot 0 is filled before the component is fetched. The six slots end up holding three
            // pairs in the order name, provider.
            workerEntries[0] = "com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker"
            // The cast throws ClassCastException if the manager returns anything other than a
            // SingletonComponent.
            val component = componentManager.generatedComponent() as SingletonComponent
            workerFactory = component.workerFactoryProvider.get() as AppWorkerFactory
            networkMonitor = component.networkMonitorProvider.get() as NetworkMonitor
            managerFunctions = component.managerFunctionsProvider.get() as ManagerFunctions
            appLifecycleObserver = AppLifecycleObserver()
            sessionHelper = component.sessionHelperProvider.get() as SessionHelper
            analytics = component.analyticsProvider.get() as Analytics
            appSku = component.appSkuProvider.get() as String
            // The provider itself goes into the map, not a worker built from it, so no worker
            // object is created here.
            val assignmentMessageThreadWorker = component.assignmentMessageThreadWorkerProvider
            workerEntries[1] = assignmentMessageThreadWorker
            workerEntries[2] = "com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker"
            val markAnnouncementsAsSeenWorker = component.markAnnouncementsAsSeenWorkerProvider
            workerEntries[3] = markAnnouncementsAsSeenWorker
            workerEntries[4] = "com.branelor.chat.ui.worker.MessageThreadWorker"
            val messageThreadWorker = component.messageThreadWorkerProvider
            workerEntries[5] = messageThreadWorker
            // Each name is checked again with its provider before the array is packed, and the
            // checks run in the same order as the pairs.
            EntryChecks.checkEntryNotNull("com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker", assignmentMessageThreadWorker)
            EntryChecks.checkEntryNotNull("com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker", markAnnouncementsAsSeenWorker)
            EntryChecks.checkEntryNotNull("com.branelor.chat.ui.worker.MessageThreadWorker", messageThreadWorker)
            // The count 3 matches the three name/provider pairs held in the six-slot array.
            val workerMap = PackedMap.create(3, workerEntries, null)
            injectedWorkerFactory = InjectedWorkerFactory(workerMap)
            // The listener is bound to the context supplied by the component's context module, not
            // to this application directly.
            blackHatOneSignalNotificationOpenerListener = BlackHatOneSignalNotificationOpenerListener(
                ContextModuleProvision.provideContext(component.contextModule)
            )
        }
        // The framework base onCreate is reached from here, so calling this method twice also runs
        // it twice.
        super.onCreate()
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Dependencies come first, and CoreApp is initialized before the crash reporter lookups below,
     * which go through CoreApp.getInstance().
     */
    override fun onCreate() {
        initializeDependencies()

        // The root tree is captured here so that the require further down can reject planting it
        // into itself.
        val rootTree = TreeRegistry.root
        rootTree.e("Manager it is not available")

        CoreApp.initializeApp(this)

        val clientCode = analytics.clientCode
        // The whole monitoring block, both the core and user monitoring, is skipped for every
        // other client code.
        if (clientCode == 4484 || clientCode == 8) {
            // Monitoring SDK core, registered under the default instance name
            val additionalConfig = emptyMap<String, Any>()
            // The default core settings are copied with the US1 site, and that site's name later
            // feeds the instance hash.
            val coreSettings = DdCoreSettings.copyDefault(DdConfiguration.defaultCore, null, null, DdSite.US1, 254)
            val configuration = DdConfiguration(
                coreSettings,
                "DATADOG_CLIENT_TOKEN",
                "release",
                "release",
                null,
                true,
                additionalConfig
            )
            val analyticsContext = analytics.context
            val registry = DdSdk.registry
            // The check and the insert share one lock, so an existing default core is never
            // replaced and only triggers a warning log.
            synchronized(registry) {
                if (registry.instances["_dd.sdk_core.default"] != null) {
                    LogCalls.log(SdkLoggers.main, LogLevel.WARN, LogTarget.USER, DdMessages.alreadyInitialized, null, false, 24)
                } else {
                    // The hash input is the literal prefix followed by the site name. A null
                    // result logs an error and no core is created or registered.
                    val instanceHash = DdSdk.hashGenerator.generate("null/" + coreSettings.site.siteName)
                    if (instanceHash == null) {
                        LogCalls.log(SdkLoggers.main, LogLevel.ERROR, LogTarget.USER, DdMessages.hashFailed, null, false, 24)
                    } else {
                        // The core is built from the analytics context, the hash and the default
                        // instance name, and it is initialized with the configuration before its
                        // consent provider is read.
                        val defaultCore = SdkCoreImpl(analyticsContext, instanceHash, "_dd.sdk_core.default")
                        defaultCore.initialize(configuration)
                        // tracking consent is granted
                        defaultCore.coreFeature().consentProvider.setGranted()
                        val instances = registry.instances
                        if (instances.containsKey("_dd.sdk_core.default")) {
                            LogCalls.log(
                                registry.logger,
                                LogLevel.WARN,
                                LogTarget.USER,
                                NamedMessage("_dd.sdk_core.default", 14),
                                null,
                                false,
                                24
                            )
                        } else {
                            // The core is stored only when no entry existed under the name;
                            // otherwise the registry's logger records a warning and the new core
                            // is dropped.
                            instances["_dd.sdk_core.default"] = defaultCore
                        }
                    }
                }
            }

            // Real user monitoring
            val applicationId = "DATADOG_APPLICATION_ID"
            val touchAttributeProviders = arrayOf<TouchAttributesProvider>()
            val interactionPredicate = NoOpPredicate()
            // Four copies are applied from the inside out. The innermost starts from the feature
            // defaults and takes the empty touch-provider list and the predicate, the next adds a
            // long-task detector built with 100L, the third passes true as its boolean, and the
            // outermost passes 15.0f as its first float.
            var rumConfig = RumFeatureConfig.copyDefault(
                RumFeatureConfig.copyDefault(
                    RumFeatureConfig.copyDefault(
                        RumFeatureConfig.copyDefault(
                            RumFeatureImpl.defaultConfiguration,
                            0.0f, 0.0f, touchAttributeProviders.toList(), interactionPredicate, null, false, 1048479
                        ),
                        0.0f, 0.0f, null, null, LongTaskDetector(100L), false, 1048319
                    ),
                    0.0f, 0.0f, null, null, null, true, 1015807
                ),
                15.0f, 0.0f, null, null, null, false, 1048573
            )
            // The key is read from the config's additional map. A Number value such as the integer
            // 20 becomes 20.0f and is copied in as the second float, while an absent or
            // non-numeric value leaves rumConfig unchanged.
            val configurationSampleRate =
                (rumConfig.additionalConfig["_dd.telemetry.configuration_sample_rate"] as? Number)?.toFloat()
            if (configurationSampleRate != null) {
                rumConfig = RumFeatureConfig.copyDefault(rumConfig, 0.0f, configurationSampleRate, null, null, null, false, 1048567)
            }
            val rumSetup = RumSetup(rumConfig)
            // There are three outcomes from here: a core that is not a FeatureCore logs an error,
            // a blank application id logs an error, and any other case registers the feature and
            // builds a monitor.
            val sdkCore = DdSdk.getInstance(null)
            if (sdkCore !is FeatureCore) {
                val logger = (sdkCore as? FeatureCore)?.internalLogger() ?: InternalLogCompanion.unbound
                LogCalls.log(logger, LogLevel.ERROR, LogTarget.USER, RumMessages.unsupportedCore, null, false, 24)
            } else if (applicationId.isBlank()) {
                LogCalls.log(sdkCore.internalLogger(), LogLevel.ERROR, LogTarget.USER, RumMessages.blankApplicationId, null, false, 24)
            } else {
                val rumFeature = RumFeatureImpl(sdkCore, rumConfig)
                // The feature is registered with the core before its sample rates, writer and
                // vital monitors are read to build the monitor.
                sdkCore.registerFeature(rumFeature)
                val sampleRate = rumFeature.sampleRate
                val dataWriter = rumFeature.dataWriter
                // The handler is tied to the main looper, so anything the monitor posts through it
                // runs on the UI thread.
                val handler = Handler(Looper.getMainLooper())
                // The two samplers take the feature's general telemetry rate and its configuration
                // telemetry rate respectively.
                val telemetrySampler = RateSampler(rumFeature.telemetrySampleRate)
                val telemetryConfigurationSampler = RateSampler(rumFeature.telemetryConfigurationSampleRate)
                val telemetryHandler = TelemetryHandler(sdkCore, telemetrySampler, telemetryConfigurationSampler)
                val hostResolver = sdkCore.hostResolver()
                val cpuVitalMonitor = rumFeature.cpuVitalMonitor
                val memoryVitalMonitor = rumFeature.memoryVitalMonitor
                val frameRateVitalMonitor = rumFeature.frameRateVitalMonitor
                val backgroundEventTracking = rumFeature.backgroundEventTracking
                val trackFrustrations = rumFeature.trackFrustrations
                val sessionListener = rumFeature.sessionListener
                val monitor = RumMonitorImpl(
                    sdkCore,
                    sampleRate,
                    backgroundEventTracking,
                    trackFrustrations,
                    dataWriter,
                    handler,
                    telemetryHandler,
                    hostResolver,
                    cpuVitalMonitor,
                    memoryVitalMonitor,
                    frameRateVitalMonitor,
                    sessionListener
                )
                val monitors = RumMonitorRegistry.monitors
                // The monitor registry is keyed by core and follows the same lock pattern, so an
                // existing monitor for this core is kept and only a warning is logged.
                synchronized(monitors) {
                    if (monitors.containsKey(sdkCore)) {
                        LogCalls.log(sdkCore.internalLogger(), LogLevel.WARN, LogTarget.USER, RumMessages.monitorAlreadyRegistered, null, false, 24)
                    } else {
                        monitors[sdkCore] = monitor
                    }
                }
            }
        }

        // The tracker gets the analytics context and is handed to a shutdown hook before it is
        // exposed through analytics.tracker.
        val tracker = Tracker(TrackerConfig(analytics.context))
        Runtime.getRuntime().addShutdownHook(ShutdownHook(4, tracker))
        analytics.tracker = tracker

        val forwardingTree: LogTree = ForwardingTree(LogWriter(0))
        // The identity check throws IllegalArgumentException with this message if the new tree is
        // the root itself.
        require(forwardingTree !== rootTree) { "Cannot plant Timber into itself." }
        val trees = TreeRegistry.trees
        // The list and its array snapshot are updated under one lock, so readers of treeArray see
        // a copy that matches the list.
        synchronized(trees) {
            trees.add(forwardingTree)
            TreeRegistry.treeArray = trees.toTypedArray()
        }

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // analytics collection enabled
        val collectionClient = firebaseAnalytics.client
        collectionClient.execute(CollectionEnabledTask(collectionClient, true, 0))

        // This bundle of three fixed values is sent to the analytics client as its default event
        // parameters.
        val defaultEventParams = Bundle()
        defaultEventParams.putString("SKU", "1033OK")
        defaultEventParams.putInt("SCHOOL_CLIENT_ID", 1555)
        defaultEventParams.putInt("PARENT_ORG_ID", 429)
        val parametersClient = firebaseAnalytics.client
        parametersClient.execute(DefaultEventParametersTask(parametersClient, defaultEventParams, 1))

        // The lookup throws NullPointerException with this message if CoreApp has no CrashReporter
        // component, which aborts the rest of onCreate.
        val crashlytics = CoreApp.getInstance().get(CrashReporter::class.java) as CrashReporter?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.start()

        val crashReporter = CoreApp.getInstance().get(CrashReporter::class.java) as CrashReporter?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        // The SKU resolved in initializeDependencies is stored as a custom crash key through the
        // reporter's metadata.
        val metadata = crashReporter.core.metadata
        try {
            metadata.customKeys.store.put("school_sku", appSku)
        } catch (e: IllegalArgumentException) {
            // With no context the exception is always logged and never rethrown.
            val metadataContext = metadata.context
            // rethrow only in debuggable builds
            if (metadataContext != null && (metadataContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                throw e
            }
            Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
        }

        TreeRegistry.root.e("Manager it is not available")

        // The callback is registered with a default request and is never unregistered here.
        val systemService = networkMonitor.context.getSystemService(Context.CONNECTIVITY_SERVICE)
        (systemService as ConnectivityManager)
            .registerNetworkCallback(NetworkRequest.Builder().build(), NetworkStateCallback(1, networkMonitor))

        // App startup initialization runs only after the network callback has been registered.
        AppStartup.initialize(this)

        if ("".length > 0) {
            val pushContext = applicationContext
            PushSdk.instance().initWithContext(pushContext, "")
            val notifications = PushSdk.instance().getNotifications()
            notifications.addClickListener(blackHatOneSignalNotificationOpenerListener)
        }

        // The activity callbacks and the process lifecycle observer are attached last, after every
        // step above, and the observer is the instance created in initializeDependencies.
        registerActivityLifecycleCallbacks(ActivityCallbacks(2, this))
        ProcessOwner.instance.registry.addObserver(appLifecycleObserver)
    }
}
