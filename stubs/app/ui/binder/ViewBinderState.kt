// Stand-in for Compose foundation's focusable modifier node under an invented name: whether it is attached, its
// focus listener, scope, pinned container, parent, focus target and interaction source, as ScreenBinding case 7
// (its focus change) reads them.
package app.ui.binder

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.interaction.EnterEvent
import app.subscriptions.PinHandle
import kotlinx.coroutines.CoroutineScope

open class ViewBinderState(
    private val scope: CoroutineScope,
    private val parent: ViewBinderState? = null,
    @JvmField val interactionSource: MutableInteractionSource? = null,
) {
    var isActive = false
    var onChanged: ((Boolean) -> Unit)? = null
    var pinHandle: PinHandle? = null
    var pinnable: PinHandle? = null
    var pendingEnter: EnterEvent? = null
    var focusTarget: ViewBinderState? = null

    fun coroutineScope(): CoroutineScope = scope

    fun parentBinder(): ViewBinderState? = parent

    fun node(): ViewBinderState = this

    fun setTarget(target: ViewBinderState?) {
        focusTarget = target
    }

    fun emitInteraction(source: MutableInteractionSource, interaction: Interaction) {
        source.tryEmit(interaction)
    }

    /** What runs when the node gains focus (the real one brings it into view). */
    open suspend fun onActivated() = Unit
}

/** The job that a node starts when it gains focus. */
@Suppress("UNUSED_PARAMETER")
fun ActivationJob(binder: ViewBinderState, continuation: Any?): suspend CoroutineScope.() -> Unit = { binder.onActivated() }
