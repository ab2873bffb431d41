// Stand-in for Compose's Color under invented names (Java callers need a class): a boxed colour whose value is the
// packed Compose colour value (graphics.Color), with the helpers that build and blend such values (colours packed as the
// Color's Long), SolidColor, and the default shadow colour.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

class ColorValue(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is ColorValue && other.value == value

    override fun hashCode() = value.hashCode()

    companion object {
        @JvmField val transparent: Long = Color.Transparent.value.toLong()
        @JvmField val unspecified: Long = Color.Unspecified.value.toLong()
        /** A mesh point's colour when it has none of its own: transparent. */
        @JvmField val Default = ColorValue(transparent)

        /** The colour with its alpha replaced. */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

object ColorUtils {
    @JvmField
    val rectangleShape = RectShape()

    /** The shape a background takes when none is given: the rectangle. */
    @JvmField val defaultColorSpec: ColorSpec = rectangleShape

    /** The packed value of a colour given as 0xAARRGGBB. */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    /** [foreground] drawn over [background]. */
    @JvmStatic
    fun compositeOver(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}

object Colors {
    @JvmField val unspecified: Long = Color.Unspecified.value.toLong()

    /** The colour (packed) with its alpha replaced. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = ColorValue.withAlpha(alpha, color)

    /** A colour from an ARGB int, packed as the Color's Long. */
    @JvmStatic
    fun fromArgb(argb: Int): Long = Color(argb).value.toLong()
}

/** A solid brush of a packed colour, or of a colour. */
fun SolidColor(color: Long): androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))

fun SolidColor(color: Color): androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(color)

object ShadowDefaults {
    @JvmField val defaultColor: Long = androidx.compose.ui.graphics.DefaultShadowColor.value.toLong()
}
