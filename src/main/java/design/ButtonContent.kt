/*
 * Lays out a button's slots in Compose: a column holding the header, a centred row of leading
 * icon, body and trailing icon, and then the footer, clipped to the shape and filled with the
 * container colour. Colours arrive as packed Longs and are turned back into Color values; the
 * content colour reaches every slot through LocalContentColor.
 */
package design

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import composable.ComposableLambda
import composable.compose
import runtime.ComposerImpl
import styling.ButtonShape

object ButtonContent {
    /**
     * A button's content: the header above, the leading icon, the content (given its padding) and the trailing icon
     * in a row, and the footer below, on [container] in [shape], in the [content] colour (packed Compose colours).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showButton(
        modifier: Modifier, leadingIcon: Any?, trailingIcon: Any?, footer: Any?, header: Any?, p5: Int, container: Long, content: Long,
        shape: ButtonShape, body: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Each slot is null or a two-argument composable lambda; null draws nothing, and otherwise
        // the slot runs against the current composer with changed 0.
        val slot = @androidx.compose.runtime.Composable { block: Any? ->
            (block as Function2<Any?, Any?, Any?>?)?.invoke(ComposerImpl.wrap(currentComposer), 0)
        }
        CompositionLocalProvider(LocalContentColor provides Color(content.toULong())) {
            // Clipping before the background keeps the fill inside the shape's outline.
            Column(modifier.clip(shape.shape).background(Color(container.toULong()))) {
                slot(header)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    slot(leadingIcon)
                    // Only the body gets padding, fixed at 16 dp horizontally and 8 dp vertically.
                    body.invoke(PaddingValues(horizontal = 16.dp, vertical = 8.dp), ComposerImpl.wrap(currentComposer), 0)
                    slot(trailingIcon)
                }
                slot(footer)
            }
        }
    }
}
