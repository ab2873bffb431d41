/*
 * Draws a label: its content on a Material surface with the given shape and colours.
 */
package app.label

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** A label's colours. */
class LabelColors(val containerColor: Color, val contentColor: Color)

@Composable
fun LabelSurface(modifier: Modifier, colors: LabelColors, shape: Shape, content: @Composable () -> Unit) {
    /**
     * Arguments in order: modifier, shape, container colour, content colour; the content colour
     * becomes the content's default.
     */
    Surface(modifier, shape, colors.containerColor, colors.contentColor) { content() }
}
