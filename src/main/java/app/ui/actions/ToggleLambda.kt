package app.ui.actions

import app.ui.panel.PanelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Expands or collapses [panel] (kind 4), on [scope], while [enabled]. */
class ToggleLambda(val kind: Int, val panel: PanelState, val scope: CoroutineScope, val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        if (enabled) scope.launch { panel.toggle() }
    }
}
