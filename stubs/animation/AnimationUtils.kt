// Stand-in for Compose's animateFloatAsState under an invented name.
package animation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import composable.composeValue

/**
 * Uses the default spring, ignoring spec and label.
 */
object AnimationUtils {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun animateFloat(target: Float, spec: Any?, label: String?, composer: Composer, changed: Int, defaults: Int): State<Float> =
        composeValue(composer) { animateFloatAsState(target) }
}
