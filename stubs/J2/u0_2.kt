// Stand-in for Decompose's Value under its obfuscated name: the real Value it wraps, with f = subscribe.
package J2

import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.value.Value

@Suppress("UNCHECKED_CAST")
class u0_2<T>(@JvmField val real: Value<*>) {
    val value: T get() = real.value as T

    fun f(observer: (T) -> Unit): Cancellation = (real as Value<Any>).subscribe { observer(it as T) }
}
