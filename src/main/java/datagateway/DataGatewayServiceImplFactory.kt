/*
 * Dagger factory that builds a DataGatewayServiceImpl from its config store, flags config,
 * coroutine scope and network implementation provider.
 */
package datagateway

import credentials.FlagsConfig
import dagger.Lazy
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import kotlinx.coroutines.CoroutineScope

class DataGatewayServiceImplFactory(
    private val dataGatewayConfigStore: Lazy<DataGatewayConfigStore>,
    private val credentialsRepository: Lazy<FlagsConfig>,
    private val coroutineScope: InstanceFactory<CoroutineScope>,
    private val networkImplProvider: Factory<DataGatewayNetworkImpl>,
) : Factory<DataGatewayServiceImpl> {
    companion object {}

    /**
     * Each call makes a new service, and a new DataGatewayNetworkImpl from the provider. Each
     * service starts its own flag watch in the given scope.
     */
    override fun get(): DataGatewayServiceImpl {
        return DataGatewayServiceImpl(
            configStore = dataGatewayConfigStore.get(),
            networkImpl = networkImplProvider.get(),
            flagsConfig = credentialsRepository.get(),
            scope = coroutineScope.get(),
        )
    }
}
