// Stand-in for a merged DisposableEffect result under an obfuscated name, chosen by kind (DispatchLambda kinds 12, 16,
// 21): 0 cancels the press that a state holds on its interaction source, 2 completes the transitions of the visible
// back stack entries on their navigator, 3 removes an observer from a lifecycle.
package P2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class a1_2(private val kind: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> app.base.PressCleanup.cancel(first as MutableState<Any?>, second as MutableInteractionSource)
            2 -> (first as State<List<R6.l_2>>).value.forEach { (second as S6.j_2).a(it) }
            else -> (first as Lifecycle).removeObserver(second as LifecycleObserver)
        }
    }
}
