// Stand-in for the design system's loading spinner under an invented name: material3's circular indicator.
package loaders

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import composable.compose

object Loaders {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun spinner(size: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) = compose(composer) {
        CircularProgressIndicator(modifier ?: Modifier, Color(color.toULong()))
    }
}
