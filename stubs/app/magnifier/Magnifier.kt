// Stand-in for Compose foundation's internal magnifier-position animation values under invented names: an Offset
// converter that maps an unspecified offset to NaN components (so it animates to nothing), and the distance below
// which the animation counts as settled.
package app.magnifier

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

val SafeOffsetConverter: TwoWayConverter<Offset, AnimationVector2D> = TwoWayConverter(
    convertToVector = { if (it.isSpecified) AnimationVector2D(it.x, it.y) else AnimationVector2D(Float.NaN, Float.NaN) },
    convertFromVector = { Offset(it.v1, it.v2) },
)

val OffsetVisibilityThreshold = Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold)
