// Stand-in for kotlinx.coroutines' Flow.collect under an obfuscated name.
package Mf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.u(collector: FlowCollector<T>) = collect(collector)
