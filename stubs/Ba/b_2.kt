// Stand-in for kotlin's result helpers and Compose UI's Modifier.alpha under an obfuscated name: w throws the failure
// that a resumed result holds; d = alpha.
package Ba

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object b_2 {
    @JvmStatic
    fun w(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }

    @JvmStatic
    fun d(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
