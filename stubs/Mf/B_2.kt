// Stand-in for kotlinx.coroutines' flow builders and operators under an obfuscated name.
package Mf

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

object B_2 {
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @OptIn(FlowPreview::class)
    fun <T> l(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)
}
