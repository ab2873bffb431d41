/*
 * Feeds a snapshot flow over KeyedProvider(key, 0) and Jf.D_2.K(delay) through Mf.B_2.l, then
 * collects the result into this produce-state scope.
 */
package app.ui.widgets

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow

suspend fun ProduceStateScope<Any?>.delayedCollect(delay: Long, key: String) {
    val upstream = Mf.B_2.l(snapshotFlow(KeyedProvider(key, 0)), Jf.D_2.K(delay))
    upstream.collect(ScopeCollector(this, 0))
}
