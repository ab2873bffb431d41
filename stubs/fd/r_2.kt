// Stand-in for a child's content composable under an obfuscated name: b shows the instance's content.
package fd

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose

object r_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(instance: k_2, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { instance.Content(modifier) }
}
