/*
 * Draws a call-to-action bar in the explicit-composer form: a restart group around a row of the
 * screen's title and a button, closed through endRestart with a ComposableDispatcher of its
 * arguments.
 */
package app.cta

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ComposableDispatcher
import app.compose.endRestart
import app.ctacallback.CtaBarCallbacks
import app.screen.ScreenState
import composable.compose

object CtaBarComposables {
    /** A call to action under a screen: its title, and a button that runs the callbacks' click. */
    @JvmStatic
    fun showCtaBar(state: ScreenState, callbacks: CtaBarCallbacks, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1146432812)
        compose(restart) {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Text(state.title, Modifier.weight(1f))
                // The button's label is the subtitle, or Continue when that is null; a click only
                // invokes the callbacks' onClick.
                Button({ callbacks.onClick.invoke() }) { Text(state.subtitle ?: "Continue") }
            }
        }
        endRestart(restart, ComposableDispatcher(state, modifier, callbacks, changed, 6))
    }
}
