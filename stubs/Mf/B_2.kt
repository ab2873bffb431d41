// Stand-in for kotlinx.coroutines' flow builders and operators under an obfuscated name.
package Mf

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

object B_2 {
    fun <T> c(value: T): N0_2<T> = N0_2(value)

    @OptIn(FlowPreview::class)
    fun <T> l(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)

    /** distinctUntilChanged */
    fun <T> m(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** distinctUntilChanged with the given equivalence */
    fun <T> A(flow: Flow<T>, areEquivalent: (T, T) -> Boolean): Flow<T> = flow.distinctUntilChanged(areEquivalent)
}
