/*
 * Draws the chat panel's frame as a full-width 48 dp box with a 1 dp grey border, inside a restart
 * group.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.ComponentLambda
import app.compose.endRestart
import composable.compose
import panels.PanelState

object PanelComposables {
    /** The chat panel's frame; recomposed by ComponentLambda kind 6. */
    @JvmStatic
    fun Panel(state: PanelState, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(2049616893)
        compose(restart) { Box(Modifier.fillMaxWidth().height(48.dp).border(1.dp, Color.Gray)) }
        // The ComponentLambda receives state, changed and kind 6, which is every argument except
        // the composer.
        endRestart(restart, ComponentLambda(state, changed, 6))
    }
}
