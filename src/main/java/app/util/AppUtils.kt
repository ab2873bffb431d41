/*
 * Two composables that drive the Composer by hand. Each opens a restart group under its own fixed
 * key, emits its layout through compose, and closes the group with endRestart and a
 * ComposableDispatcher that holds its arguments, changed flags and a kind number.
 */
package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alignment.AlignmentCompanion
import app.compose.ComposableDispatcher
import app.compose.DrawContent
import app.compose.endRestart
import app.horizontal.HorizontalItemState
import app.lambda.ComposableLambda
import app.screen.ScreenState
import composable.compose

object AppUtils {
    /** [content] at [alignment] in its box; while [state] is visible, the tooltip's mark over it. */
    @JvmStatic
    fun TooltipBox(state: TooltipState, alignment: AlignmentCompanion, content: ComposableLambda, composer: Composer, changed: Int) {
        // The key identifies this group to the Compose runtime across compositions, so it must
        // stay the same on every call.
        val restart = composer.startRestartGroup(-446170766)
        compose(restart) {
            Column {
                // The tip text sits above the content, and only while the tooltip state reports
                // visible.
                if (state.isVisible) Text("Tip")
                Box(contentAlignment = alignment.alignment) { DrawContent(content) }
            }
        }
        endRestart(restart, ComposableDispatcher(state, alignment, content, changed, 28))
    }

    /** The screen's title, then its items side by side. */
    @JvmStatic
    fun HorizontalItemRow(state: ScreenState, items: HorizontalItemState, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(825016457)
        compose(restart) {
            Column(modifier) {
                Text(state.title)
                // Each item string becomes padded text, 8dp from the next; an empty list leaves
                // only the title.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { items.items.forEach { Text(it, Modifier.padding(4.dp)) } }
            }
        }
        endRestart(restart, ComposableDispatcher(state, modifier, items, changed, 29))
    }
}
