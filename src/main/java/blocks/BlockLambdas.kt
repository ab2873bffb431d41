/*
 * Holds typed-erased lambda objects that the chat UI calls as plain Function values. One fills a
 * lazy list with task rows; the other draws a message's text through the given composer.
 */
package blocks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder
import composable.compose

/** The task list's items (kind 15): a row per task; a click hands the task to [onTaskClick]. */
class TaskListContent(val kind: Int, private val data: tasklist.TaskListData, private val onTaskClick: Function1<Any?, Any?>) : Function1<Any?, Any?> {
    /**
     * The scope must be a LazyListScope. Task ids must be unique, because lazy lists reject
     * duplicate keys; keying by id keeps each row's state with its task.
     */
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(data.tasks, key = { it.id }) { task ->
            AbstractComposeDecoder.taskRow(
                task, Modifier.clickable { onTaskClick(task) }, runtime.ComposerImpl.wrap(currentComposer), 0,
            )
        }
        // Unit satisfies the erased Any? return type.
        return Unit
    }
}

/** A message bubble's text (kind 1). */
class MessageText(private val message: String, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The composer argument must be a Composer, and changed is ignored.
        compose(composer as Composer) { Text(message) }
        return Unit
    }
}
