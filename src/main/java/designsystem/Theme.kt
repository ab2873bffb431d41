package designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import composable.composeValue

/** The design system's colours, packed as Compose Color Longs, read from the material theme. */
class ThemeColors(val surface: Long, val border: Long, val textSecondary: Long, val outline: Long, val primary: Long, val onSurface: Long)

class ThemeTypography(
    val body: TextStyle, val label: TextStyle, val headline: TextStyle, val bodySmall: TextStyle, val title: TextStyle, val bodyLarge: TextStyle,
)

class ThemeShapes(val large: Shape, val medium: Shape)

/** The design system as the screens read it: its colours, type and shapes in the current material theme. */
object Theme {
    @JvmStatic
    fun colors(composer: Composer): ThemeColors = composeValue(composer) {
        val scheme = MaterialTheme.colorScheme
        ThemeColors(
            scheme.surface.value.toLong(), scheme.outlineVariant.value.toLong(), scheme.onSurfaceVariant.value.toLong(),
            scheme.outline.value.toLong(), scheme.primary.value.toLong(), scheme.onSurface.value.toLong(),
        )
    }

    @JvmStatic
    fun typography(composer: Composer): ThemeTypography = composeValue(composer) {
        val type = MaterialTheme.typography
        ThemeTypography(type.bodyMedium, type.labelMedium, type.headlineSmall, type.bodySmall, type.titleMedium, type.bodyLarge)
    }

    @JvmStatic
    fun shapes(composer: Composer): ThemeShapes = composeValue(composer) { ThemeShapes(MaterialTheme.shapes.large, MaterialTheme.shapes.medium) }

    /** A layout weight kept within its bounds. */
    @JvmStatic
    fun coerceWeight(weight: Float, max: Float): Float = weight.coerceAtMost(max)
}
