package app.grok.feed

import core.FeatureConfigRepository
import core.GrokAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.NetworkMonitor

/** Tracks the changes of the network status in analytics while its flag, the user's, is on (NetworkLogCollector). */
class NetworkLogController(
    networkMonitor: NetworkMonitor,
    val analytics: GrokAnalytics,
    val featureConfigRepository: FeatureConfigRepository,
    scope: CoroutineScope,
) {
    init {
        scope.launch {
            featureConfigRepository.awaitUser()
            NetworkLogCollector(this@NetworkLogController, networkMonitor)(this)
        }
    }
}
