// Stand-in for the Datadog Android SDK's telemetry handler (monitoring SDK not available here).
package ddtelemetry

import ddsampling.RateSampler
import ddsdk.FeatureCore

class TelemetryHandler(val sdkCore: FeatureCore, val sampler: RateSampler, val configurationSampler: RateSampler)
