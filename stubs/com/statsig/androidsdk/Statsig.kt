// Stand-in for the Statsig SDK's entry point (an AAR, not served as a jar): local gate overrides only.
package com.statsig.androidsdk

import java.util.concurrent.ConcurrentHashMap

object Statsig {
    private val gateOverrides = ConcurrentHashMap<String, Boolean>()

    @JvmStatic
    fun overrideGate(gateName: String, value: Boolean) {
        gateOverrides[gateName] = value
    }

    @JvmStatic
    fun removeAllOverrides() {
        gateOverrides.clear()
    }

}
