/*
 * Holds pieces of the conversation screen's scaffold: a bottom spacer, and two restart lambdas
 * that re-run FocusComposeUtils.showConversationStack and showTopLevelContent with the arguments
 * they first got. Each restart passes its saved flags with the low bit set, not the changed value
 * it is invoked with.
 */
package screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.util.FocusComposeUtils
import app.ui.util.FocusComposeUtils.Companion.showTopLevelContent
import blur.BlurState
import composable.compose
import conversation.ConversationComponent
import nav.StackConfig
import pages.ChildPagesState
import theme.ThemeScope

/** Kind 2: the scaffold's bottom slot, the room the navigation bar takes. */
class ScaffoldBottomContent(val kind: Int, private val component: ConversationComponent, private val backdrop: BlurState) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        // The spacer's height follows the navigation bar's bottom inset, so content above it
        // clears the bar. With no bar, the height is zero.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

/** Recomposes FocusComposeUtils.showConversationStack. */
class StackRestart(private val stack: ChildPagesState, private val modifier: Modifier, private val animation: StackConfig, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        FocusComposeUtils.showConversationStack(stack, modifier, animation, composer, this.changed or 1)
}

/** Kind 1: recomposes FocusComposeUtils.showTopLevelContent. */
class TopLevelRestart(
    private val scope: ThemeScope, private val backdrop: BlurState, private val padding: PaddingValues,
    private val component: ConversationComponent, private val modifier: Modifier, private val changed: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * showTopLevelContent is an extension on ThemeScope, so the saved scope is its receiver.
     */
    override fun invoke(composer: Composer, changed: Int) =
        scope.showTopLevelContent(backdrop, padding, component, modifier, composer, this.changed or 1)
}
