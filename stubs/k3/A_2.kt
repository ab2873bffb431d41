// Stand-in for Compose runtime helpers under an obfuscated name, handing on to the real ones: s = mutableStateOf
// with the default policy, C = updateChangedFlags (the changed flags a restarted composable passes on),
// a = CompositionLocalProvider with one value.
package k3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.mutableStateOf
import composable.compose
import composable.content

object A_2 {
    /** mutableStateOf with the default policy. */
    @JvmStatic
    fun <T> s(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun C(flags: Int): Int = composable.ComposeInternals.updateChangedFlags(flags)

    @JvmStatic
    fun a(value: ProvidedValue<*>, block: Any, composer: Composer, changed: Int) = compose(composer) {
        CompositionLocalProvider(value, content = content(block))
    }
}
