// Stand-in for material3's IconButton under an invented name; bit 2 of [defaults] leaves it enabled.
package buttons

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose
import composable.content

object ButtonComposables {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: Any?, interactionSource: Any?, shape: Any?,
        block: Any, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        IconButton(onClick, modifier, enabled = defaults and 4 != 0 || enabled, content = content(block))
    }
}
