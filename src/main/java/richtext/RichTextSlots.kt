/*
 * Lays out a leading slot, the content and a trailing slot in one row, inside a restart group. It
 * then registers a ComposeWrapper that replays the call with all its arguments.
 */
package richtext

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import app.compose.DrawContent
import app.compose.endRestart
import app.ui.screens.ComposeWrapper
import composable.compose

object RichTextSlots {
    /** [leading], [content] and [trailing] in a row; the node renderers are kept for the restart. Recomposed by ComposeWrapper case 13. */
    @JvmStatic
    fun SlotLayout(
        leading: Function2<Any?, Any?, Any?>, leadingRenderer: Function4<*, *, *, *, *>, trailing: Function2<Any?, Any?, Any?>,
        trailingRenderer: Function4<*, *, *, *, *>, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int,
    ) {
        // The group's key is fixed, and the group opened here pairs with endRestart below.
        val restart = composer.startRestartGroup(2051355402)
        compose(restart) {
            Row {
                // Draw order is row order: leading, then content, then trailing.
                DrawContent(leading)
                DrawContent(content)
                DrawContent(trailing)
            }
        }
        endRestart(restart, ComposeWrapper(leading, leadingRenderer, trailing, trailingRenderer, content, changed, 13))
    }
}
