// Stand-ins for small Compose and Kotlin extensions under an invented name: Rect.roundToIntRect, Haze's
// Modifier.hazeEffect (a frosted surface: a light tint over what lies behind) and a duration in milliseconds.
package extensions

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect
import haze.HazeState
import time.TimeUnitKind

object UiExtensions {
    @JvmStatic
    fun roundToIntRect(rect: Rect): IntRect = rect.roundToIntRect()

    @JvmStatic
    fun hazeEffect(modifier: Modifier, state: HazeState, composer: Composer): Modifier = modifier.background(Color.White.copy(alpha = 0.72f))

    /** [value] units of [unit], in milliseconds. */
    @JvmStatic
    fun durationOf(value: Int, unit: TimeUnitKind): Long = value * unit.millis
}
