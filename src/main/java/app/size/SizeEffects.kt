/*
 * Shows a conversation's most recent effect as plain text inside a restartable Compose group.
 */
package app.size

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.chat.ComponentLambda
import app.compose.endRestart
import app.di.GateAction
import composable.compose

object SizeEffects {
    /** The conversation's latest effect, as text; recomposed by ComponentLambda kind 21. */
    @JvmStatic
    fun observeEffects(action: GateAction, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1306154392)
        // Nothing is drawn until the first effect arrives, since collection starts from null.
        compose(restart) { action.effects.collectAsState(null).value?.let { Text(it.toString()) } }
        // Closing the group hands over a lambda that holds the same action, so the group can rerun
        // on its own.
        endRestart(restart, ComponentLambda(action, changed, 21))
    }
}
