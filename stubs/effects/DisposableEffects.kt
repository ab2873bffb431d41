// Stand-in for Compose's merged disposal results under invented names, chosen by kind: DisposeAction 6 and 7 take a
// back callback out of its dispatcher; DisposableResult 5 stops the player and forgets its item, 6 unregisters a
// viewer controller's listener and marks the controller inactive.
package effects

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult
import engine.ComposeEngine
import player.ComposeHolder
import viewer.ControllerListener
import viewer.ControllerState

class DisposeAction(val kind: Int, val target: Any?) : DisposableEffectResult {
    override fun dispose() = (target as OnBackPressedCallback).remove()
}

class DisposableResult(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 5) {
            val holder = first as ComposeHolder
            holder.currentItem.compareAndSet(second as playeritems.ComposeListener, null)
            (holder.engineProvider.get() as ComposeEngine).stop()
        } else {
            val controller = first as ControllerState
            controller.registry.unregister(second as ControllerListener)
            controller.active.value = false
        }
    }
}
