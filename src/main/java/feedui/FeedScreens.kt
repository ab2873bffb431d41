/*
 * Draws a plain feed screen with back and refresh buttons above the repository's groups, inside
 * its own restart group.
 */
package feedui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.compose.endRestart
import app.feed.ImageFeedRepository
import app.ui.screens.ComposeWrapper
import callbacks.ClickAction
import composable.compose
import theme.ScreenScope

object FeedScreens {
    /** The feed's groups from [repository], each by its prompt, with back and refresh buttons; recomposed by ComposeWrapper case 2. */
    @JvmStatic
    fun FeedContent(scope: ScreenScope, repository: ImageFeedRepository, onBack: ClickAction, onRefresh: ClickAction, modifier: Modifier, composer: Composer, changed: Int) {
        // Opens this function's restart group; the composer it returns draws the content.
        val restart = composer.startRestartGroup(-1503721868)
        compose(restart) {
            Column(modifier) {
                Row {
                    TextButton({ onBack() }) { Text("Back") }
                    TextButton({ onRefresh() }) { Text("Refresh") }
                }
                // collectAsState recomposes on each new list, and a group without a prompt shows
                // an empty line.
                repository.stateFlow.collectAsState().value.forEach { Text(it.prompt?.text ?: "") }
            }
        }
        // Registers ComposeWrapper with the same arguments, so Compose can re-run FeedContent by
        // itself.
        endRestart(restart, ComposeWrapper(scope, repository, onBack, onRefresh, modifier, changed, 2))
    }
}
