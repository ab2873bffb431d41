/*
 * Suspends until the flow completes, passing each value to an EffectCollector built with kind 2
 * and the Context.
 */
package app.ui.widgets

import android.content.Context
import app.ui.effects.EffectCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectContextFlow(flow: Flow<Any?>, context: Context) {
    flow.collect(EffectCollector(2, context))
}
