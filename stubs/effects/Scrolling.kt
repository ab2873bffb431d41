// Stand-ins for Compose foundation's scrolling types under invented names (Java callers name them): the scroll
// direction (its orientation), the container's elevation allowance and the fling behavior.
package effects

import androidx.compose.foundation.gestures.Orientation

enum class ScrollDirection(val orientation: Orientation) { VERTICAL(Orientation.Vertical), HORIZONTAL(Orientation.Horizontal) }

object ScrollDefaults {
    /** The elevation, in dp, that a scrollable container's clip leaves room for across its axis. */
    @JvmField val DEFAULT_VALUE = 30f
}

interface FlingBehavior : androidx.compose.foundation.gestures.FlingBehavior
