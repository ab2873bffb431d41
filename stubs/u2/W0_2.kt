// Stand-in for Compose animation's rememberSplineBasedDecay under an obfuscated name.
package u2

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composer
import composable.composeValue

object W0_2 {
    @JvmStatic
    fun a(composer: Composer): DecayAnimationSpec<Float> = composeValue(composer) { rememberSplineBasedDecay<Float>() }
}
