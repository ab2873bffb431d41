/*
 * Draws the conversation's header, footer and frame, each from a ScreenState plus one
 * conversation-specific source, in the explicit-composer form. Each function opens a restart group
 * under its own key, draws a Row or Column inside compose(restart), and closes the group through
 * endRestart with a ComposableDispatcher that holds its arguments and a distinct number. The
 * footer collects the feed's groups, so a new list recomposes its group.
 */
package app.conversation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.compose.ComposableDispatcher
import app.compose.endRestart
import app.conversationstate.ConversationState
import app.feed.ConversationHeaderState
import app.feed.ImageFeedRepository
import app.screen.ScreenState
import composable.compose

object ConversationComposables {
    /** The conversation's header: the screen's title, the conversation's, and a mark when it is private. */
    @JvmStatic
    fun ConversationHeader(state: ScreenState, header: ConversationHeaderState, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1730921584)
        compose(restart) {
            Row(modifier) {
                Text(state.title)
                // The conversation title takes the width the screen title leaves, so the private
                // mark sits at the row's end.
                Text(header.title, Modifier.weight(1f))
                if (header.private) Text("Private")
            }
        }
        endRestart(restart, ComposableDispatcher(state, modifier, header, changed, 10))
    }

    /** The conversation's footer: the screen's line and how many image groups the feed holds. */
    @JvmStatic
    fun ConversationFooter(state: ScreenState, feed: ImageFeedRepository, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1292410771)
        compose(restart) {
            // collectAsState subscribes for as long as the footer is composed; the count shown
            // below is groups.size.
            val groups = feed.feedGroups.collectAsState().value
            Row(modifier) {
                // Without a subtitle the row holds only the count.
                state.subtitle?.let { Text(it, Modifier.weight(1f)) }
                Text("${groups.size} images")
            }
        }
        endRestart(restart, ComposableDispatcher(state, modifier, feed, changed, 11))
    }

    /** A conversation's frame: the screen's title over the conversation's lines. */
    @JvmStatic
    fun ConversationFrame(state: ScreenState, conversation: ConversationState, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-620263941)
        compose(restart) {
            Column(modifier) {
                Text(state.title)
                // Each line becomes its own Text, in list order; an empty list leaves just the
                // title.
                conversation.lines.forEach { Text(it) }
            }
        }
        endRestart(restart, ComposableDispatcher(state, modifier, conversation, changed, 21))
    }
}
