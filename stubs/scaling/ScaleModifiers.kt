// Stand-in for Compose UI's Modifier.scale under an invented name.
package scaling

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

object ScaleModifiers {
    @JvmStatic
    fun scale(scaleX: Float, scaleY: Float, modifier: Modifier): Modifier = modifier.scale(scaleX, scaleY)
}
