// Stand-in for the Compose runtime's snapshot-state functions under an obfuscated name, handing on to the real ones.
package k3

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.mutableStateOf
import composable.compose
import composable.contentOf

object A_2 {
    /** mutableStateOf with the default policy. */
    @JvmStatic
    fun <T> s(value: T): MutableState<T> = mutableStateOf(value)

    /** CompositionLocalProvider: [content] with [values] provided. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(values: Array<ProvidedValue<*>?>, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        compose(composer) { CompositionLocalProvider(*values.filterNotNull().toTypedArray(), content = contentOf(content)) }
}
