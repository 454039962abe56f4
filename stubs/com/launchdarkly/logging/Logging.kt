// Stand-in for the LaunchDarkly Android SDK's logger and log adapter (the SDK can't be had here):
// both write to android.util.Log; adapter levels 1..4 are debug, info, warn, error. An exception's
// trace as log text.
package com.launchdarkly.logging

import android.util.Log

class LogAdapter(val tag: String) {
    fun log(value: Any?, level: Int, format: String) {
        Log.println(level + 2, tag, format.replace("{}", value.toString()))
    }
}

class Logger(tag: String) {
    val adapter = LogAdapter(tag)

    fun debug(message: String) = Log.d(adapter.tag, message)

    fun warn(message: String) = Log.w(adapter.tag, message)

    fun error(format: String, value: Any?) = adapter.log(value, 4, format)
}

object LogValues {
    fun exceptionTrace(throwable: Throwable): String = throwable.stackTraceToString()
}
