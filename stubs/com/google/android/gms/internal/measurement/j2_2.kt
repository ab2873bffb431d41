// Stand-in for kotlinx.coroutines flow helpers under an obfuscated name.
package com.google.android.gms.internal.measurement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

object j2_2 {
    /** The flow's values passed through [transform], as a state flow that [scope] keeps current. */
    @JvmStatic
    fun <T, R> A(flow: StateFlow<T>, scope: CoroutineScope, transform: (T) -> R): StateFlow<R> =
        flow.map(transform).stateIn(scope, SharingStarted.Eagerly, transform(flow.value))

    /** Collects the flow into [collector] in [scope]. */
    @JvmStatic
    fun <T> s(flow: Flow<T>, scope: CoroutineScope, collector: FlowCollector<T>): Job = scope.launch { flow.collect(collector) }

    /** Collects the flow in [scope], each value's [action] cancelled by the next value. */
    @JvmStatic
    fun <T> t(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job = scope.launch { flow.collectLatest(action) }
}
