// Stand-in for Compose UI's Modifier.rotate under an invented name.
package rotation

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

object RotationModifiers {
    @JvmStatic
    fun rotate(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
