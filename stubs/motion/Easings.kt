// Stand-in for Compose's easing curves under an invented name.
package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object Easings {
    val keyframeEasing: Easing = FastOutSlowInEasing
}
