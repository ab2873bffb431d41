package datagateway

import credentials.FlagsConfig
import kotlinx.coroutines.CoroutineScope

class DataGatewayServiceImplFactory(
    private val dataGatewayConfigStore: Xe.a_2<DataGatewayConfigStore>,
    private val credentialsRepository: Xe.a_2<FlagsConfig>,
    private val coroutineScope: ee.b_2<CoroutineScope>,
    private val networkImplProvider: ee.c_2<DataGatewayNetworkImpl>,
) : ee.c_2<DataGatewayServiceImpl> {
    companion object {}

    /**
     * Each call builds a new service and takes the store, network impl, flags config and scope
     * from their providers at that moment.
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
