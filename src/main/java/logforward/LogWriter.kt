/*
 * Writes each message to Logcat at error level under the tag BlackHat.
 */
package logforward

import android.util.Log

class LogWriter(val kind: Int) {
    fun write(message: String) {
        Log.e("BlackHat", message)
    }
}
