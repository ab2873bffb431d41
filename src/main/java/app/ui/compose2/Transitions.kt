package app.ui.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import actions.ClickAction
import app.compose.endRestart
import app.compose.DrawContent
import androidx.compose.runtime.LaunchedEffect
import app.ui.components.ComposeDispatcher
import composable.ComposableLambda
import composable.compose
import navigation.NavigationState

object Transitions {
    /**
     * A panel that fades in while [state] is visible: [title], [body], a close button and the [label] button that runs
     * [onClick]; [onShown] gets the state once the panel is drawn. Recomposed by ComposeDispatcher disp 4.
     */
    @JvmStatic
    fun showTransition(
        state: NavigationState, onShown: Function1<Any?, Any?>, onDismiss: ClickAction, onClick: ClickAction, label: String,
        title: String, body: ComposableLambda, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-608917457)
        compose(restart) {
            AnimatedVisibility(state.visible) {
                Column {
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    DrawContent(body)
                    Row {
                        TextButton({ onDismiss() }) { Text("Close") }
                        TextButton({ onClick() }) { Text(label) }
                    }
                }
                LaunchedEffect(state) { onShown(state) }
            }
        }
        endRestart(restart, ComposeDispatcher(state, onShown, onDismiss, onClick, label, title, body, changed))
    }
}
