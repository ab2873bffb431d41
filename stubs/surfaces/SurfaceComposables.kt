// Stand-in for material3's Surface under an invented name.
package surfaces

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose
import composable.content

object SurfaceComposables {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun surface(modifier: Modifier, block: Any, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        // Changed and defaults are ignored; Surface gets only modifier and content.
        Surface(modifier, content = content(block))
    }
}
