// Stand-in for Compose UI's graphicsLayer modifier (its default arguments) under an invented name.
package runtime

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

object LayerModifiers {
    @JvmStatic
    fun layer(modifier: Modifier, @Suppress("UNUSED_PARAMETER") defaults: Int, @Suppress("UNUSED_PARAMETER") block: Any?): Modifier =
        modifier.graphicsLayer()
}
