package restarts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.util.FocusComposeUtils
import blur.BlurState
import conversation.ConversationComponent

/** Kind 7: recomposes FocusComposeUtils.showConversationTopBar. */
class TopBarRestart(
    private val backdrop: BlurState, private val component: ConversationComponent, private val modifier: Modifier,
    private val changed: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        FocusComposeUtils.showConversationTopBar(this.changed or 1, component, composer, modifier, backdrop)
}
