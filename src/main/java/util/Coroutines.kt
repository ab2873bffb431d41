package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow in [scope], handing each value to [action]. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job = scope.launch { collect { action(it) } }

/** Runs [action] in the scope. */
fun CoroutineScope.launchAction(action: suspend () -> Unit): Job = launch { action() }
