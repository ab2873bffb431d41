// Stand-in for Compose runtime helpers under an obfuscated name: C = updateChangedFlags (the changed flags a
// restarted composable passes on), a = CompositionLocalProvider with one value.
package k3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import composable.compose
import composable.content

object A_2 {
    @JvmStatic
    fun C(flags: Int): Int = composable.ComposeInternals.updateChangedFlags(flags)

    @JvmStatic
    fun a(value: ProvidedValue<*>, block: Any, composer: Composer, changed: Int) = compose(composer) {
        CompositionLocalProvider(value, content = content(block))
    }
}
