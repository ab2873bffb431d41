// Stand-in for kotlinx.coroutines' flow launchers under an obfuscated name.
package com.google.android.gms.internal.measurement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object j2_2 {
    /** Collects flow in a new coroutine of scope, running action for each value. */
    fun <T> t(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job =
        scope.launch { flow.collect { action(it) } }
}
