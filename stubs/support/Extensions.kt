// Stand-in for Compose UI's alpha modifier under an invented name.
package support

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object Extensions {
    @JvmStatic
    fun withAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
