// Stand-in for the Datadog Android SDK's RUM feature and its configuration (monitoring SDK not available here).
package ddrum

import ddinteraction.NoOpPredicate
import ddlongtask.LongTaskDetector
import ddsdk.Feature
import ddsdk.FeatureCore
import ddtouch.TouchAttributesProvider

data class RumFeatureConfig(
    val sessionSampleRate: Float,
    val telemetrySampleRate: Float,
    val telemetryConfigurationSampleRate: Float,
    val touchAttributesProviders: List<TouchAttributesProvider>?,
    val interactionPredicate: NoOpPredicate?,
    val longTaskDetector: LongTaskDetector?,
    val backgroundEventTracking: Boolean,
    val trackFrustrations: Boolean,
    val additionalConfig: Map<String, Any>
) {
    companion object {
        fun copyDefault(
            config: RumFeatureConfig,
            sessionSampleRate: Float,
            telemetryConfigurationSampleRate: Float,
            touchAttributesProviders: List<TouchAttributesProvider>?,
            interactionPredicate: NoOpPredicate?,
            longTaskDetector: LongTaskDetector?,
            backgroundEventTracking: Boolean,
            mask: Int
        ): RumFeatureConfig {
            fun keep(bit: Int) = mask shr bit and 1 != 0
            return config.copy(
                sessionSampleRate = if (keep(1)) config.sessionSampleRate else sessionSampleRate,
                telemetryConfigurationSampleRate = if (keep(3)) config.telemetryConfigurationSampleRate else telemetryConfigurationSampleRate,
                touchAttributesProviders = if (keep(5)) config.touchAttributesProviders else touchAttributesProviders,
                interactionPredicate = if (keep(6)) config.interactionPredicate else interactionPredicate,
                longTaskDetector = if (keep(8)) config.longTaskDetector else longTaskDetector,
                backgroundEventTracking = if (keep(15)) config.backgroundEventTracking else backgroundEventTracking
            )
        }
    }
}

class VitalMonitor(val name: String)

class RumFeatureImpl(val core: FeatureCore, val configuration: RumFeatureConfig) : Feature {
    override val name = "rum"
    val sampleRate get() = configuration.sessionSampleRate
    val telemetrySampleRate get() = configuration.telemetrySampleRate
    val telemetryConfigurationSampleRate get() = configuration.telemetryConfigurationSampleRate
    val backgroundEventTracking get() = configuration.backgroundEventTracking
    val trackFrustrations get() = configuration.trackFrustrations
    /**
     * A plain list here; Datadog's RUM feature creates a real writer when initialized.
     */
    val dataWriter = mutableListOf<Any>()
    val cpuVitalMonitor = VitalMonitor("cpu")
    val memoryVitalMonitor = VitalMonitor("memory")
    val frameRateVitalMonitor = VitalMonitor("frameRate")
    val sessionListener: ((String, Boolean) -> Unit)? = null

    companion object {
        /**
         * Rates and flags match Datadog's RUM defaults, but providers, predicate and long-task
         * detector are null here; Datadog gives an empty list, a no-op predicate and a 100 ms
         * detector.
         */
        val defaultConfiguration = RumFeatureConfig(100f, 20f, 20f, null, null, null, false, true, emptyMap())
    }
}
