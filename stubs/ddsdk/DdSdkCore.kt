// Stand-in for the Datadog Android SDK's core (monitoring SDK not available here).
package ddsdk

import android.content.Context
import ddconfig.DdConfiguration
import ddloggers.SdkLoggers

interface SdkCore {
    val name: String
}

interface Feature {
    val name: String
}

interface FeatureCore : SdkCore {
    fun internalLogger(): ddlog.InternalLogger
    fun registerFeature(feature: Feature)
    fun hostResolver(): HostResolver
}

class HostResolver(val hosts: List<String>)

class ConsentProvider {
    /**
     * Only false, then true; Datadog's consent also has a pending state.
     */
    var granted = false
        private set

    fun setGranted() {
        granted = true
    }
}

class CoreFeature(val context: Context) {
    val consentProvider = ConsentProvider()
}

class SdkCoreImpl(context: Context, val instanceId: String, override val name: String) : FeatureCore {
    private val coreFeature = CoreFeature(context)
    lateinit var configuration: DdConfiguration
    val features = mutableMapOf<String, Feature>()

    fun initialize(configuration: DdConfiguration) {
        this.configuration = configuration
    }

    fun coreFeature() = coreFeature

    override fun internalLogger() = SdkLoggers.main

    // a feature already registered under its name stays
    override fun registerFeature(feature: Feature) {
        // Only stored here; Datadog's core also initializes each feature it registers.
        synchronized(features) { features.putIfAbsent(feature.name, feature) }
    }

    override fun hostResolver() = HostResolver(configuration.coreSettings.firstPartyHosts.orEmpty())
}
