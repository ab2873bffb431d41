/*
 * Ties a conversation component's active flag to its time in the composition.
 */
package effects

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import composable.compose
import conversation.ConversationComponent

object ComponentEffects {
    /** The component is active while its frame is shown. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun componentEffects(component: ConversationComponent, composer: Composer, changed: Int) = compose(composer) {
        // Keyed on the component: when it changes, the old one is set inactive before the new one
        // is set active.
        DisposableEffect(component) {
            component.setActive(true)
            onDispose { component.setActive(false) }
        }
    }
}
