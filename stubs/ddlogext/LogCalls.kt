// Stand-in for the Datadog Android SDK's logger call with defaults (monitoring SDK not available here).
package ddlogext

import ddlog.InternalLogger
import ddlog.LogLevel
import ddlog.LogTarget

object LogCalls {
    // mask bit 3 set: the throwable takes its default (none); bit 4 is onlyOnce, unused here
    fun log(logger: InternalLogger, level: LogLevel, target: LogTarget, message: () -> String, throwable: Throwable?, onlyOnce: Boolean, mask: Int) =
        logger.log(level, target, message, if (mask and 8 != 0) null else throwable)
}
