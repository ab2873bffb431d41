// Stand-in for a component's colors under an obfuscated name, packed: x = its own color, t = its base color,
// l(enabled) = its container color when enabled or not, p(enabled) = the value its content gets for that state;
// the companion's B is Decompose's subscribeAsState.
package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.Value
import composable.composeValue

class H1_2(
    private val own: Long,
    private val base: Long,
    private val container: Long,
    private val disabledContainer: Long,
) {
    @Suppress("UNUSED_PARAMETER")
    fun x(composer: Composer): Long = own

    @Suppress("UNUSED_PARAMETER")
    fun t(composer: Composer): Long = base

    @Suppress("UNUSED_PARAMETER")
    fun l(enabled: Boolean, composer: Composer, changed: Int): Long = if (enabled) container else disabledContainer

    @Suppress("UNUSED_PARAMETER")
    fun p(enabled: Boolean, composer: Composer, changed: Int): Any = enabled

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun <T : Any> B(value: Value<T>, composer: Composer, changed: Int): State<T> =
            composeValue(composer) { value.subscribeAsState() }
    }
}
