/*
 * Turns one untyped argument into a result, with the branch picked by `kind` and the Boolean
 * `flag` as the value applied. Each branch casts its argument, so a wrong pairing throws
 * ClassCastException.
 */
package app.customize

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import app.chat3.ChatMessage
import semantics.Node
import semantics.setEnabled

class StateUpdateFunction(val kind: Int, val flag: Boolean) : (Any?) -> Any? {
    override fun invoke(invoke: Any?): Any? {
        return when (kind) {
            // When flag is true, the first preset is selected, and an empty preset list makes
            // first() throw NoSuchElementException. When flag is false, the selection is cleared.
            0 -> {
                (invoke as UiState).copy(
                    selectedId = if (flag) invoke.presets.first().id else null
                )
            }
            1 -> {
                (invoke as Node).setEnabled(flag)

                Unit
            }
            2 -> {
                invoke as AnimatedContentTransitionScope<*>

                // Slide direction: -1 when the flag is set, 1 otherwise
                val direction = if (flag) -1 else 1

                (fadeIn(tween(300)) + slideInHorizontally(tween(300)) { it * direction }).togetherWith(
                    exit = fadeOut(tween(300)) + slideOutHorizontally(tween(300)) { -it * direction }
                )
            }
            else -> {
                invoke as ChatMessage

                // Copies both the message and its nested content, so the original instance is left
                // unchanged.
                invoke.copy(
                    content = invoke.content.copy(enabled = flag)
                )
            }
        }
    }
}
