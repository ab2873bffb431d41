package app.chat3

import androidx.compose.runtime.MutableState
import tabs.Tab

/**
 * Stores a picked item together with its tab and marks the selection as visible.
 */
class SelectionUpdater(
    private val agentState: MutableState<Any?>,
    private val tabState: MutableState<Tab?>,
    private val visibleState: MutableState<Boolean>,
    private val kind: Int,
) : (Any, Tab) -> Unit {
    /**
     * Saves the item (an agent for kind 0, a decision item otherwise) and the tab, then sets the
     * visible flag.
     */
    override fun invoke(mediaMessage: Any, message: Tab) {
        // Kind 0 expects a RichTextStyle and any other kind a DecisionItem. A mismatched item
        // throws before any state changes, and visibility is set last.
        when (kind) {
            0 -> {
                agentState.value = mediaMessage as RichTextStyle;
                tabState.value = message
                visibleState.value = true
            }

            else -> {
                agentState.value = mediaMessage as DecisionItem;
                tabState.value = message
                visibleState.value = true
            }
        }
    }
}
