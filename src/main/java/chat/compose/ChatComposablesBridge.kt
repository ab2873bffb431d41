package chat.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.chat3.ChatListState
import app.compose.endRestart
import app.options.ItemState
import app.ui.screens.ComposeWrapper
import schedule.ScheduleState
import theme.ScreenScope
import androidx.compose.ui.Modifier
import app.compose.DrawContent
import composable.compose

/**
 * BottomSheetContent in the shape the merged content lambda (app.compose.ComposableLambdaAdapter) calls it, and the chat
 * list that app/ui/screens/ComposeWrapper (case 16) restarts.
 */
object ChatComposables {
    @JvmStatic
    fun BottomSheetContent(modifier: Modifier, onDismiss: actions.ClickAction?, content: slots.ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        compose(composer) { chat.compose.BottomSheetContent(modifier, onDismiss?.let { { it.invoke(); Unit } }) { DrawContent(content, this) } }
    }

    /** [chat]'s messages in a list scrolled by [schedule]'s list state, then [footer]'s value. */
    @JvmStatic
    fun ChatContent(scope: ScreenScope, chat: ChatListState, schedule: ScheduleState, footer: ItemState, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1931260326)
        compose(restart) {
            LazyColumn(modifier, schedule.listState) {
                items(chat.messages) { Text(it) }
                footer.value?.let { item { Text(it.toString()) } }
            }
        }
        endRestart(restart, ComposeWrapper(scope, chat, schedule, footer, modifier, changed))
    }
}
