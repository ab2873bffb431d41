/*
 * A suspending job that turns each message effect into a snackbar message. It picks one of three
 * texts, given at construction, by the effect's kind.
 */
package effects

import flows.EffectFlow
import kotlinx.coroutines.CoroutineScope
import material.SnackbarHost
import messages.PrimaryMessage
import messages.SecondaryMessage
import messages.TertiaryMessage

/** Collects the screen's message effects and shows each one's message in the snackbar host. */
class EffectMessageHandler(
    private val effects: EffectFlow,
    private val primary: String,
    private val secondary: String,
    private val tertiary: String,
    private val host: SnackbarHost,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the flow completes or the calling coroutine is cancelled, and handles effects
        // in the order they arrive.
        effects.collect { event ->
            host.showMessage(
                when (event.kind) {
                    // The when covers the three message kinds and maps each to its fixed text; for
                    // example, SecondaryMessage shows secondary.
                    PrimaryMessage -> primary
                    SecondaryMessage -> secondary
                    TertiaryMessage -> tertiary
                },
            )
        }
    }
}
