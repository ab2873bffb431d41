package datagateway

import featureconfig.ConfigResponse
import featureconfig.FeatureConfigServer

/** The feature-config call: sends the request that [userDataHolder] holds. */
class NetworkFetcher(private val userDataHolder: UserDataHolder) {
    fun fetch(): ConfigResponse = FeatureConfigServer.fetch(userDataHolder.userData)
}
