// Stand-in for material3's MaterialTheme accessors under an obfuscated name: P = shapes, N = colorScheme (colors as
// packed Longs; d = onSurfaceVariant), Q = typography (j = labelMedium, k = labelSmall); each holds just the fields the
// decompiled code reads.
// Stand-in for kotlin's range helpers under an obfuscated name: F is coerceAtMost, I and J coerceIn (float, int).
package R8

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import composable.compose

class ThemeShapes(@JvmField val d: graphics.Personality)

class ThemeColors(
    @JvmField val c: Long, @JvmField val k: Long, @JvmField val n: Long, @JvmField val o: Long, @JvmField val d: Long,
)

class ThemeTypography(@JvmField val h: TextStyle, @JvmField val j: TextStyle, @JvmField val k: TextStyle)

object e_2 {
    @JvmStatic
    fun P(composer: Composer): ThemeShapes {
        lateinit var shapes: ThemeShapes
        compose(composer) { shapes = ThemeShapes(graphics.Personality(MaterialTheme.shapes.medium)) }
        return shapes
    }

    @JvmStatic
    fun N(composer: Composer): ThemeColors {
        lateinit var colors: ThemeColors
        compose(composer) {
            val scheme = MaterialTheme.colorScheme
            colors = ThemeColors(
                scheme.primary.value.toLong(), scheme.secondaryContainer.value.toLong(),
                scheme.surface.value.toLong(), scheme.outlineVariant.value.toLong(), scheme.onSurfaceVariant.value.toLong(),
            )
        }
        return colors
    }

    @JvmStatic
    fun Q(composer: Composer): ThemeTypography {
        lateinit var typography: ThemeTypography
        compose(composer) { typography = MaterialTheme.typography.let { ThemeTypography(it.titleSmall, it.labelMedium, it.labelSmall) } }
        return typography
    }

    @JvmStatic
    fun F(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)

    @JvmStatic
    fun I(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    @JvmStatic
    fun J(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)
}
