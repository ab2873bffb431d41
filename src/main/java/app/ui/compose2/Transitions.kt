package app.ui.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.chat3.RichTextStyle
import app.ui.screens.ComposeWrapper
import values.FlowValue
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
import androidx.compose.runtime.getValue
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

    /**
     * [body] (the [response]'s rich text) with its text colour animated to [textColor]; [linkColor] is kept for the
     * restart. Recomposed by ComposeWrapper case 17.
     */
    @JvmStatic
    fun TransitionContent(
        textColor: FlowValue, linkColor: FlowValue, response: RichTextStyle, body: Function2<Any?, Any?, Any?>, modifier: Modifier?,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(1356016617)
        compose(restart) {
            val color by animateColorAsState(Color(textColor.color.toULong()))
            Box(modifier ?: Modifier) {
                ProvideTextStyle(TextStyle(color = color)) { DrawContent(body) }
            }
        }
        endRestart(restart, ComposeWrapper(textColor, linkColor, response, body, modifier, changed, 17))
    }

    /** TransitionContent under the name the rich text (app.richtext.RichLambda, index 0) calls it by. */
    @JvmStatic
    fun animate(
        textColor: FlowValue, linkColor: FlowValue, response: RichTextStyle, body: Function2<Any?, Any?, Any?>, modifier: Modifier?,
        composer: Composer, changed: Int,
    ) = TransitionContent(textColor, linkColor, response, body, modifier, composer, changed)
}
