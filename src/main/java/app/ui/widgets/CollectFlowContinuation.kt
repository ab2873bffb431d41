/*
 * Suspends until the flow completes, passing each value to an EffectCollector built with kind 1
 * and the snackbar host state.
 */
package app.ui.widgets

import androidx.compose.material3.SnackbarHostState
import app.ui.effects.EffectCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectFlow(flow: Flow<Any?>, target: SnackbarHostState) {
    flow.collect(EffectCollector(1, target))
}
