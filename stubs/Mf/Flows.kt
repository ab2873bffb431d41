// Stand-ins for kotlinx.coroutines' flow classes under obfuscated names: N0_2 a MutableStateFlow (c =
// compareAndSet), G_2 a flow mapped by a suspending transform, l0_2 a flow without repeated values, q0_2 two flows
// combined. The last int argument of the decompiled calls marks parameters left at their defaults.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package Mf

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class N0_2<T>(value: T) : MutableStateFlow<T> by MutableStateFlow(value) {
    fun c(expect: T, update: T): Boolean = compareAndSet(expect, update)
}

class G_2<T, R>(upstream: Flow<T>, transform: suspend (T) -> R, defaults: Int) : Flow<R> by upstream.map(transform)

class l0_2<T>(upstream: Flow<T>, defaults: Int) : Flow<T> by upstream.distinctUntilChanged()

class q0_2<A, B, R>(first: Flow<A>, second: Flow<B>, transform: suspend (A, B) -> R) : Flow<R> by combine(first, second, transform)
