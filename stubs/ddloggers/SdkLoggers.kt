// Stand-in for the Datadog Android SDK's main logger (monitoring SDK not available here).
package ddloggers

import ddlog.InternalLogger
import ddlog.LogcatLogger

object SdkLoggers {
    val main: InternalLogger = LogcatLogger("Datadog")
}
