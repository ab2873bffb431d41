// Stand-in for Compose's Color under invented names (Java callers need a class): a boxed colour whose value is the
// packed Compose colour value, with the helpers that build and blend such values (colours packed as the Color's Long).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

class ColorValue(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is ColorValue && other.value == value

    override fun hashCode() = value.hashCode()

    companion object {
        @JvmField val transparent: Long = Color.Transparent.value.toLong()

        /** The colour with its alpha replaced. */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

object ColorUtils {
    @JvmField
    val rectangleShape = RectShape()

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
}
