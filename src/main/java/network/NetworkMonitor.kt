/*
 * Holds a connectivity flag, and @Volatile makes callback writes visible to other threads.
 */
package network

import android.content.Context

class NetworkMonitor(val context: Context) {
    @Volatile
    var isConnected = false
}
