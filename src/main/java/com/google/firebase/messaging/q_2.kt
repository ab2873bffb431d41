package com.google.firebase.messaging

import datagateway.DataGatewayServiceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import user.UserData

/**
 * The data gateway's current user (obfuscated name): a user update fetches that user's config through the
 * service y0 under the lock x, and readers of the current user id wait for it.
 */
class q_2 {
    lateinit var y0: DataGatewayServiceImpl
    lateinit var x: Mutex
    lateinit var Y: MutableStateFlow<Boolean>
    @JvmField var Z: Any? = null
    private var userId: String? = null

    suspend fun n(userData: UserData) = x.withLock {
        userId = userData.userId
        y0.networkImpl.fetchFeatureConfig(userData)
    }

    suspend fun f(): String? = x.withLock { userId }
}
