// Stand-in for Compose's easing curves under an invented name: the keyframes' curve, and the mouse-wheel scroll's
// (linear).
package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing

object Easings {
    val keyframeEasing: Easing = FastOutSlowInEasing

    val scrollEasing: Easing = LinearEasing
}
