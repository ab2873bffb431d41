/*
 * Recomposition callback that calls AbstractComposeDecoder.tasksScreen again with the component,
 * modifier and defaults it captured.
 */
package lazy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder

/** Re-runs AbstractComposeDecoder.tasksScreen. */
class TasksRestart(
    private val component: tasklist.TasksComponent, private val modifier: Modifier?, private val changed: Int, private val defaults: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * This ignores the incoming flags and passes the stored changed value with bit 0 set.
     */
    override fun invoke(composer: Composer, changed: Int) = AbstractComposeDecoder.tasksScreen(component, modifier, composer, this.changed or 1, defaults)
}
