// Stand-ins for Compose UI's Rect and Size under invented names: a rectangle's edges, and a size packed as a Long.
package geometry

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun isEmpty(): Boolean = left >= right || top >= bottom
}

class PackedSize(val packed: Long)
