package styling

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import composable.composeValue

/** The companion type the style classes share. */
open class RichTextCompanion

/** A button's shape. */
class ButtonShape(val shape: androidx.compose.ui.graphics.Shape) {
    companion object : RichTextCompanion()
}

/** A button's colours. */
class ButtonColors {
    companion object : RichTextCompanion()
}

/** The theme's border, read where a control is drawn. */
class ThemeProvider(@JvmField val border: BorderStroke) {
    companion object {
        @JvmStatic
        fun current(composer: Composer): ThemeProvider =
            composeValue(composer) { ThemeProvider(BorderStroke(1.dp, MaterialTheme.colorScheme.outline)) }
    }
}

object Borders {
    /** [modifier] with [border] drawn around it. */
    @JvmStatic
    fun applyBorder(modifier: Modifier, border: BorderStroke): Modifier = modifier.border(border, RectangleShape)

    /** The border of a checked control: the theme's primary colour, 2 dp wide. */
    @JvmStatic
    fun borderColor(composer: Composer): BorderStroke = composeValue(composer) { BorderStroke(2.dp, MaterialTheme.colorScheme.primary) }
}

