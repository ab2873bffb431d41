/*
 * Dagger factory that builds a DataGatewayNetworkImpl from its config store, fetcher, user data
 * holder and context.
 */
package datagateway

import android.content.Context
import dagger.Lazy
import dagger.internal.Factory
import dagger.internal.InstanceFactory

class DataGatewayNetworkImplFactory(
    private val dataGatewayConfigStore: Lazy<DataGatewayConfigStore>,
    private val headerInterceptor: Lazy<UserDataHolder>,
    private val context: InstanceFactory<Context>,
    private val networkFetcherProvider: Factory<NetworkFetcher>,
) : Factory<DataGatewayNetworkImpl> {
    companion object {}

    /**
     * Each call builds a new instance and resolves its dependencies at call time, not when the
     * factory is made.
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
