/*
 * Draws a rich-text response's message with a set colour, size, weight and line limit, inside a
 * restart group whose restart object captures every argument.
 */
package styledtext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.chat3.RichTextStyle
import app.compose.endRestart
import app.ui.components.ComposeDispatcher
import composable.compose
import graphics.ColorValue
import labels.LabelOptions
import units.Dimens

object StyledTexts {
    /**
     * The [response]'s message in [color] at [fontSize] (sp) and [weight], on at most [maxLines] lines; recomposed by
     * ComposeDispatcher disp 5.
     */
    @JvmStatic
    fun StyledText(
        modifier: Modifier, response: RichTextStyle, maxLines: Int, fontSize: Dimens, color: ColorValue, weight: Int,
        options: LabelOptions, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(1782457391)
        compose(restart) {
            // Color takes the packed colour bits, and FontWeight accepts only 1 to 1000, so weight
            // 700 draws bold while 0 throws.
            Text(
                response.message, modifier, Color(color.value.toULong()), fontSize = fontSize.value.sp, fontWeight = FontWeight(weight),
                softWrap = options.softWrap, maxLines = maxLines,
            )
        }
        // ComposeDispatcher gets the arguments in the function's order, with changed, so a redraw
        // repeats this call.
        endRestart(restart, ComposeDispatcher(modifier, response, maxLines, fontSize, color, weight, options, changed))
    }
}
