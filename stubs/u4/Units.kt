// Stand-ins for Compose's unit types under obfuscated names: f_2 is a density with a
// font-scale converter, u the linear converter (sp times the font scale).
package u4

import androidx.compose.ui.unit.Density


class f_2(override val density: Float, override val fontScale: Float, @JvmField val converter: u) : Density

class u(@JvmField val fontScale: Float) {
    fun toDp(sp: Float): Float = sp * fontScale

    fun toSp(dp: Float): Float = if (fontScale == 0f) 0f else dp / fontScale
}
