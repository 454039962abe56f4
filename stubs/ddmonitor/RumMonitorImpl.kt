// Stand-in for the Datadog Android SDK's RUM monitor (monitoring SDK not available here).
package ddmonitor

import android.os.Handler
import ddrum.VitalMonitor
import ddsdk.FeatureCore
import ddsdk.HostResolver
import ddtelemetry.TelemetryHandler

/**
 * Only keeps its arguments here; Datadog's RUM monitor also builds its scopes and processes
 * events.
 */
class RumMonitorImpl(
    val sdkCore: FeatureCore,
    val sampleRate: Float,
    val backgroundEventTracking: Boolean,
    val trackFrustrations: Boolean,
    val dataWriter: MutableList<Any>,
    val handler: Handler,
    val telemetryHandler: TelemetryHandler,
    val hostResolver: HostResolver,
    val cpuVitalMonitor: VitalMonitor,
    val memoryVitalMonitor: VitalMonitor,
    val frameRateVitalMonitor: VitalMonitor,
    val sessionListener: ((String, Boolean) -> Unit)?
)
