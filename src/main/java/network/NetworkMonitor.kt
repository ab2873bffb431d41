/*
 * Tracks the device's default network as a StateFlow that holds connected or disconnected plus a
 * quality based on bandwidth. The value is read once at construction. A system callback then
 * replaces it whenever the capabilities change or the network is lost.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

enum class ConnectionState { CONNECTED, DISCONNECTED }

/** How fast the connection is, from its downstream bandwidth; UNKNOWN when it doesn't say. */
enum class NetworkQuality { UNKNOWN, POOR, GOOD }

data class NetworkStatus(val connectionState: ConnectionState, val quality: NetworkQuality)

/** Follows the default network: whether there is one, and its quality. */
class NetworkMonitor(context: Context) {
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * This is declared after connectivity because its initializer needs it. The callback
     * registered in the init block then overwrites this first reading.
     */
    private val state = MutableStateFlow(statusOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork)))
    val status: StateFlow<NetworkStatus> = state

    init {
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                state.value = statusOf(capabilities)
            }

            // Losing the default network resets the status to disconnected with unknown quality.
            override fun onLost(network: Network) {
                state.value = statusOf(null)
            }
        })
    }

    private fun statusOf(capabilities: NetworkCapabilities?): NetworkStatus {
        if (capabilities == null) return NetworkStatus(ConnectionState.DISCONNECTED, NetworkQuality.UNKNOWN)
        val kbps = capabilities.linkDownstreamBandwidthKbps
        // For example, 0 or negative kbps gives UNKNOWN, 500 gives POOR, and 1000 or more gives
        // GOOD.
        val quality = if (kbps <= 0) NetworkQuality.UNKNOWN else if (kbps < 1000) NetworkQuality.POOR else NetworkQuality.GOOD
        return NetworkStatus(ConnectionState.CONNECTED, quality)
    }
}
