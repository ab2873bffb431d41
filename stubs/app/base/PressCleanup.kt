// Stand-in for Compose foundation's press clean-up effect under an invented name (a merged lambda, kind 12): when
// the interaction source changes or the modifier leaves the composition, the press in progress is cancelled.
package app.base

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class PressCleanup(val kind: Int, private val pressed: MutableState<Any?>, private val target: MutableInteractionSource) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose { cancel(pressed, target) }

    companion object {
        /** Cancels the press that [pressed] holds on [target], then clears it. */
        fun cancel(pressed: MutableState<Any?>, target: MutableInteractionSource) {
            (pressed.value as? PressInteraction.Press)?.let { target.tryEmit(PressInteraction.Cancel(it)) }
            pressed.value = null
        }
    }
}
