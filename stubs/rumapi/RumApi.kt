// Stand-in for the Datadog Android SDK's RUM entry point and monitor registry (monitoring SDK not available here).
package rumapi

import ddmonitor.RumMonitorImpl
import ddrum.RumFeatureConfig
import ddsdk.SdkCore

object RumMessages {
    val unsupportedCore: () -> String = { "RUM needs a core that supports features; RUM is not enabled." }
    val blankApplicationId: () -> String = { "The RUM application id is blank; RUM is not enabled." }
    val monitorAlreadyRegistered: () -> String = { "A RUM monitor is already registered for this core; this one is dropped." }
}

object RumMonitorRegistry {
    val monitors = mutableMapOf<SdkCore, RumMonitorImpl>()
}

class RumSetup(val configuration: RumFeatureConfig)
