// Stand-in for the analytics tracker SDK (can't be had here): a tracker that can be closed.
package tracker

import android.content.Context

class TrackerConfig(val context: Context)

class Tracker(val config: TrackerConfig) {
    @Volatile
    var closed = false

    fun close() {
        closed = true
    }
}
