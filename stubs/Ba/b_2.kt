// Stand-in for kotlin's result helpers and Compose UI's Modifier.alpha under an obfuscated name: w throws the failure
// that a resumed result holds; d = alpha; r = the Haze library's effect modifier (backdrop.BackdropModifiers).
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

    @JvmStatic
    fun r(
        modifier: Modifier, state: blur.BlurState, backgroundColor: Long, tint: blur.BlurTint, blurRadius: Float, flag: Boolean,
        noise: Float, progressive: Any?, defaults: Int,
    ): Modifier = backdrop.BackdropModifiers.blurEffect(modifier, state, backgroundColor, tint, blurRadius, flag, noise, progressive, defaults)
}
