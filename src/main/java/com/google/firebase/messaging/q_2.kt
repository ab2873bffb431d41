package com.google.firebase.messaging

import datagateway.DataGatewayServiceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import user.UserData

/**
 * The data gateway's current user (obfuscated name): a user update fetches that user's config through the
 * service y0 under the lock x, then sets the flag Y and [fetched]; readers that wait for the user wait for [fetched].
 */
class q_2 {
    lateinit var y0: DataGatewayServiceImpl
    lateinit var x: Mutex
    lateinit var Y: MutableStateFlow<Boolean>
    @JvmField var Z: Any? = null
    private var userId: String? = null

    /** The user whose config was fetched last. */
    val fetched = MutableStateFlow<UserData?>(null)

    suspend fun n(userData: UserData) = x.withLock {
        userId = userData.userId
        y0.networkImpl.fetchFeatureConfig(userData)
        fetched.value = userData
        Y.value = true
    }

    suspend fun f(): String? = x.withLock { userId }
}
