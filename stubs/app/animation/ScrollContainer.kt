// Stand-ins for Compose foundation's scrolling types under the invented names of this package (Java callers name
// them): Orientation (handing on the real one), the scrollable state, the overscroll effect (ScrollConfig) and the
// bring-into-view spec (NestedScroll).
package app.animation

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.BringIntoViewSpec

enum class Orientation(val real: androidx.compose.foundation.gestures.Orientation) {
    Vertical(androidx.compose.foundation.gestures.Orientation.Vertical),
    Horizontal(androidx.compose.foundation.gestures.Orientation.Horizontal),
}

interface ScrollableState : androidx.compose.foundation.gestures.ScrollableState

interface ScrollConfig : OverscrollEffect

interface NestedScroll : BringIntoViewSpec
