/*
 * Draws content in a compose scope and binds a view-model store listener for as long as that
 * content stays in the composition. The drawing runs inside a restart group, so it can be rerun
 * with the same arguments.
 */
package app.lifecycle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import app.compose.ComposableDispatcher
import app.compose.DrawContent
import app.compose.endRestart
import app.lambda.ComposableLambda
import app.scope.ComposeScope
import app.viewmodel.ViewModelStoreListener
import composable.compose

object LifecycleBinder {
    /** Draws [content] with [scope], and keeps [listener] bound while it is in the composition. */
    @JvmStatic
    fun bindLifecycle(listener: ViewModelStoreListener, scope: ComposeScope, content: ComposableLambda, composer: Composer, changed: Int) {
        // The fixed key marks this group within the composer's slot table.
        val restart = composer.startRestartGroup(2090616325)
        compose(restart) {
            // Keyed on the listener: a new listener unbinds the old one before binding itself, and
            // leaving the composition calls onUnbind.
            DisposableEffect(listener) {
                listener.onBind()
                onDispose { listener.onUnbind() }
            }
            DrawContent(content, scope)
        }
        // This call's arguments are handed over, so a recomposition redraws the group with them.
        endRestart(restart, ComposableDispatcher(listener, scope, content, changed, 14))
    }
}
