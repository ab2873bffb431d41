package datagateway

import user.FeatureConfigRequest

/** The request that the next feature-config fetch sends. */
class UserDataHolder {
    @Volatile
    var userData: FeatureConfigRequest? = null
}
