// Stand-in for OkHttp's duration check (not available here).
package httputil

import java.util.concurrent.TimeUnit

object HttpUtils {
    @JvmStatic
    fun checkDuration(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0) { "duration < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "duration too large" }
        return millis.toInt()
    }
}
