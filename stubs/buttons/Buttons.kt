// Stand-in for material3's IconButton under an invented name: the icon (an ImageVector) in a button that runs the
// action; bit 1 of [defaults] leaves the modifier at its default and bit 2 leaves the button enabled.
package buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import composable.compose

object Buttons {
    fun iconButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?,
        icon: ImageVector, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        IconButton({ onClick() }, modifier ?: Modifier, (defaults and 4) != 0 || enabled) { Icon(icon, null) }
    }
}
