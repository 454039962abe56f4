// Stand-in for the Datadog Android SDK's internal logger (monitoring SDK not available here).
package ddlog

import android.util.Log

enum class LogLevel { WARN, ERROR }

enum class LogTarget { USER }

interface InternalLogger {
    fun log(level: LogLevel, target: LogTarget, message: () -> String, throwable: Throwable?)
}

class LogcatLogger(private val tag: String) : InternalLogger {
    override fun log(level: LogLevel, target: LogTarget, message: () -> String, throwable: Throwable?) {
        if (level == LogLevel.ERROR) Log.e(tag, message(), throwable) else Log.w(tag, message(), throwable)
    }
}

object InternalLogCompanion {
    val unbound: InternalLogger = LogcatLogger("Datadog")
}
