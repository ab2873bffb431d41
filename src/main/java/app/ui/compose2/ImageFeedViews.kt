/*
 * Draws the image feed's prompts, one Text per prompt in a Column, between startRestartGroup and
 * endRestart so the call can be replayed. An empty prompt list draws an empty column.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.chat.ComponentLambda
import app.chat3.ImageFeedStateUpdate
import app.compose.endRestart
import composable.compose

object ImageFeedViews {
    /** The feed's prompts, one a line; recomposed by ComponentLambda kind 26. */
    @JvmStatic
    fun ImageFeed(update: ImageFeedStateUpdate, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1265925426)
        compose(restart) { Column { update.prompts.forEach { Text(it) } } }
        endRestart(restart, ComponentLambda(update, changed, 26))
    }
}
