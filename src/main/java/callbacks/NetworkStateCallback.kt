/*
 * Mirrors connectivity into NetworkMonitor.isConnected: onAvailable sets it to true and onLost
 * sets it to false. The flag therefore reflects whichever callback ran last.
 */
package callbacks

import android.net.ConnectivityManager
import android.net.Network
import network.NetworkMonitor

class NetworkStateCallback(val kind: Int, val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        monitor.isConnected = true
    }

    override fun onLost(network: Network) {
        monitor.isConnected = false
    }
}
