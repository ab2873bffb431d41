package app.zoom

/** A zoom on each axis; scaleFactor packs them as two floats (x high, y low). */
class ZoomLevel(val x: Float, val y: Float) {
    fun scaleFactor(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
