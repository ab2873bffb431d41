// Stand-in for a scrollbar thumb's position under an invented name: offsetAnimation animates its offset while it moves.
package thumb

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class ThumbPosition(@JvmField var offsetAnimation: Animatable<Float, AnimationVector1D>? = null)
