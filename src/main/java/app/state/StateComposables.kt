/*
 * Restartable text composables for the upgrade screen: each one opens a restart group, draws its
 * text, and closes the group with a lambda that can redraw it on its own.
 */
package app.state

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ScreenLambda
import app.compose.endRestart
import composable.compose
import app.chat.ComponentLambda

object StateComposables {
    /** [text] as a label; recomposed by ScreenLambda kind 1. */
    @JvmStatic
    fun LabelText(text: String, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1632815302)
        compose(restart) { Text(text, modifier, style = MaterialTheme.typography.labelLarge) }
        // The lambda keeps the text, the modifier and the changed flags, so a restart redraws with
        // the same arguments.
        endRestart(restart, ScreenLambda(text, modifier, changed, 1))
    }

    /** [text] as a muted hint; recomposed by ScreenLambda kind 2. */
    @JvmStatic
    fun HintText(text: String, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-870537468)
        compose(restart) {
            // The hint is tinted with the on-surface-variant colour, which sets it apart from
            // labels.
            Text(text, modifier, MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        endRestart(restart, ScreenLambda(text, modifier, changed, 2))
    }

    /** A banner offering [component]'s upgrade; recomposed by ComponentLambda kind 2. */
    @JvmStatic
    fun UpgradeBanner(component: UpgradeComponent, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1043268213)
        // Reads only the component's source, shown after the Upgrade prefix.
        compose(restart) { Text("Upgrade: ${component.source}", style = MaterialTheme.typography.titleMedium) }
        endRestart(restart, ComponentLambda(component, changed, 2))
    }
}
