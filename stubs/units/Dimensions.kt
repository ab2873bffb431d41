// Stand-in for Compose's Density, Dp, IntSize and sp under invented names: a density that turns pixels into dp, a dp
// value, a pixel size packed as ints (width high, height low), and font sizes packed in a Long.
package units

interface Density : androidx.compose.ui.unit.Density {
    fun toDimensValue(px: Int): Float = px / density

    fun toDp(px: Int): Float = toDimensValue(px)
}

data class Dimens(val value: Float)

data class PixelSize(val packedValue: Long)

/** Font sizes in sp as the decompiled code passes them: the float's bits in a Long, 0 for unspecified. */
object TextUnits {
    fun sp(value: Int): Long = value.toFloat().toRawBits().toLong()

    fun unpack(packed: Long): androidx.compose.ui.unit.TextUnit =
        if (packed == 0L) androidx.compose.ui.unit.TextUnit.Unspecified else androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Sp)
}
