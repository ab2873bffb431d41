// Stand-in for kotlinx.coroutines flow helpers under an obfuscated name.
package com.google.android.gms.internal.measurement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

object j2_2 {
    /** The flow's values passed through [transform], as a state flow that [scope] keeps current. */
    @JvmStatic
    fun <T, R> A(flow: StateFlow<T>, scope: CoroutineScope, transform: (T) -> R): StateFlow<R> =
        flow.map(transform).stateIn(scope, SharingStarted.Eagerly, transform(flow.value))
}
