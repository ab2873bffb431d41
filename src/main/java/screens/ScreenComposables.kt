/*
 * Draws a heading, a flow's latest value and a feedback form, each inside a restart group opened
 * with its own fixed key. Content is drawn through compose on that group, and endRestart then
 * receives an object holding the function's arguments and changed flags, so the group can be
 * redrawn with the same inputs.
 */
package screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ScreenLambda
import app.compose.endRestart
import composable.compose
import app.settings.SettingsViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Button
import androidx.compose.runtime.remember
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.collectAsState
import app.chat.ComponentLambda

object ScreenComposables {
    /** [text] as a heading; recomposed by ScreenLambda kind 4. */
    @JvmStatic
    fun Heading(text: String, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(402316271)
        compose(restart) { Text(text, modifier, style = MaterialTheme.typography.headlineSmall) }
        endRestart(restart, ScreenLambda(text, modifier, changed, 4))
    }

    /** The latest value of [flow] as text; recomposed by ComponentLambda kind 1. */
    @JvmStatic
    fun FlowContent(flow: Flow<*>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1391286934)
        // collectAsState starts from null, so nothing is drawn until the flow emits; a null
        // emission also draws nothing, and any other value is shown through toString.
        compose(restart) { flow.collectAsState(null).value?.let { Text(it.toString()) } }
        endRestart(restart, ComponentLambda(flow, changed, 1))
    }

    /** A feedback field and its send button, which submits the field's text; recomposed by ComponentLambda kind 9. */
    @JvmStatic
    fun SettingsContent(viewModel: SettingsViewModel, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-205417271)
        compose(restart) {
            // remember keeps one TextFieldState across recompositions; without it the typed text
            // would be lost on each redraw.
            val feedback = remember { TextFieldState() }
            Column {
                BasicTextField(feedback)
                // The click launches in the view model's scope because submitFeedback suspends;
                // the text is read at the moment of the click.
                Button({ viewModel.scope.launch { viewModel.submitFeedback(feedback.text.toString()) } }) { Text("Send feedback") }
            }
        }
        endRestart(restart, ComponentLambda(viewModel, changed, 9))
    }
}
