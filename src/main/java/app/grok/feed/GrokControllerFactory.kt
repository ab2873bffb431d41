/*
 * Builds NetworkLogController instances for dependency injection: get() pulls each dependency from
 * its provider and hands them to newInstance, which calls the constructor directly.
 */
package app.grok.feed

import core.FeatureConfigRepository
import core.GrokAnalytics
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import network.NetworkMonitor

class GrokControllerFactory(
    private val grokAnalytics: javax.inject.Provider<GrokAnalytics>,
    private val featureConfigRepository: javax.inject.Provider<FeatureConfigRepository>,
    private val scope: InstanceFactory<CoroutineScope>,
    private val source: Provider<NetworkMonitor>,
) : Provider<NetworkLogController> {
    override fun get(): NetworkLogController {
        // The argument order differs from the order of the fields: the network monitor comes
        // first, matching newInstance and the controller constructor.
        return newInstance(
            source.get(),
            grokAnalytics.get(),
            featureConfigRepository.get(),
            scope.get(),
        )
    }

    companion object {
        /**
         * Usable without providers when the dependencies are already at hand.
         */
        fun newInstance(
            networkMonitor: NetworkMonitor,
            grokAnalytics: GrokAnalytics,
            featureConfigRepository: FeatureConfigRepository,
            scope: CoroutineScope,
        ): NetworkLogController {
            return NetworkLogController(networkMonitor, grokAnalytics, featureConfigRepository, scope)
        }
    }
}
