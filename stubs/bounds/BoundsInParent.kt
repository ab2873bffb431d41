// Stand-in for a layout's bounds in its parent under an invented name: its clipped bounds and the parent's.
package bounds

data class BoundsInParent(
    @JvmField val bounds: androidx.compose.ui.geometry.Rect,
    @JvmField val parentBounds: androidx.compose.ui.geometry.Rect,
)
