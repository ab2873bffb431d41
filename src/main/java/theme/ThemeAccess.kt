/*
 * Reads colours and the medium shape from MaterialTheme during composition and hands them out as
 * packed Long colour values and wrapped shapes.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import composable.composeValue
import graphics.Personality

/** The colours the app's widgets read, packed as Compose colour values. */
class WidgetColors(
    val iconColor: Long,
    val borderColor: Long,
    val surfaceColor: Long,
    val highlightColor: Long,
    val primaryColor: Long,
)

class AccentColors(private val container: Long, private val content: Long) {
    fun containerColor(): Long = container
    fun contentColor(): Long = content
}

class WidgetShapes(val cornerShape: Personality)

/** The app's widget colours and shapes, read from the material theme in force. */
object ThemeAccess {
    @JvmStatic
    fun colors(composer: Composer): WidgetColors = composeValue(composer) {
        val scheme = MaterialTheme.colorScheme
        // Icon is onSurfaceVariant, border outlineVariant, surface surface, highlight
        // surfaceVariant and primary primary; each Color's ULong bits are kept as a Long.
        WidgetColors(
            scheme.onSurfaceVariant.value.toLong(), scheme.outlineVariant.value.toLong(), scheme.surface.value.toLong(),
            scheme.surfaceVariant.value.toLong(), scheme.primary.value.toLong(),
        )
    }

    @JvmStatic
    fun accentColors(composer: Composer): AccentColors = composeValue(composer) {
        // Container comes from primaryContainer and content from onPrimaryContainer.
        AccentColors(MaterialTheme.colorScheme.primaryContainer.value.toLong(), MaterialTheme.colorScheme.onPrimaryContainer.value.toLong())
    }

    @JvmStatic
    fun shapes(composer: Composer): WidgetShapes = composeValue(composer) { WidgetShapes(Personality(MaterialTheme.shapes.medium)) }

    /**
     * Caps value at max, so (5, 3) gives 3 and (2, 3) gives 2.
     */
    @JvmStatic
    fun coerceAtMostValue(value: Float, max: Float): Float = value.coerceAtMost(max)
}
