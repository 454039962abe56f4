// Stand-in for the LaunchDarkly Android SDK's logger and log adapter (the SDK can't be had here):
// both write to android.util.Log; adapter levels 1..4 are debug, info, warn, error. An exception's
// trace as log text.
package Th

import android.util.Log

class a_2(val tag: String) {
    fun j(value: Any?, level: Int, format: String) {
        Log.println(level + 2, tag, format.replace("{}", value.toString()))
    }
}

class Logger(tag: String) {
    val I = a_2(tag)

    fun b(message: String) = Log.d(I.tag, message)

    fun o(message: String) = Log.w(I.tag, message)

    fun e(format: String, value: Any?) = I.j(value, 4, format)
}

object LogValues {
    fun exceptionTrace(throwable: Throwable): String = throwable.stackTraceToString()
}
