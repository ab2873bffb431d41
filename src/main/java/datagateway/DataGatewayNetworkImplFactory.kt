package datagateway

import android.content.Context

class DataGatewayNetworkImplFactory(
    private val dataGatewayConfigStore: Xe.a_2<DataGatewayConfigStore>,
    private val headerInterceptor: Xe.a_2<UserDataHolder>,
    private val context: ee.b_2<Context>,
    private val networkFetcherProvider: ee.c_2<NetworkFetcher>,
) : ee.c_2<DataGatewayNetworkImpl> {
    companion object {}

    /**
     * Each call builds a new instance and takes every dependency from its provider at that moment.
     */
    override fun get(): DataGatewayNetworkImpl {
        return DataGatewayNetworkImpl(
            configStore = dataGatewayConfigStore.get(),
            networkFetcher = networkFetcherProvider.get(),
            userDataHolder = headerInterceptor.get(),
            context = context.get(),
        )
    }
}
