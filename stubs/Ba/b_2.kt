// Stand-in for Compose UI's Modifier.alpha under an obfuscated name.
package Ba

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object b_2 {
    @JvmStatic
    fun d(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
