package app.grok.feed

import core.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import network.NetworkMonitor

class NetworkLogCollector(
    val controller: NetworkLogController,
    val settings: NetworkMonitor,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The flag is read once per invocation. When it is off, nothing is collected and later flag
     * changes are not observed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!controller.featureConfigRepository.isEnabled(FeatureFlag.ANDROID_NETWORK_LOGGING_ENABLED)) {
            return
        }
        // Network status changes, paired with the previous status and spaced by 250 ms.
        Mf.B_2.l(df.f_2.z(settings.status), 250L).collect(StateCollector(0, controller))
    }

}
