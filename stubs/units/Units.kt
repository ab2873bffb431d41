// Stand-in for Compose's Density, Dp and IntSize under invented names: a density that turns pixels into dp, a dp
// value, and a pixel size packed as ints (width high, height low).
package units

interface Density : androidx.compose.ui.unit.Density {
    fun toDimensValue(px: Int): Float = px / density
}

data class Dimens(val value: Float)

data class PixelSize(val packedValue: Long)
