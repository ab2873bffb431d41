package pagecontent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import blur.BlurState
import conversation.ConversationComponent
import singletons.ComposableSingletons
import theme.ThemeScope

/** One page of the conversation's pager: the screen of the page's component. */
class PagesContent(
    private val component: ConversationComponent,
    private val padding: PaddingValues,
    private val backdrop: BlurState,
    private val scope: ThemeScope,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(page: Any?, composer: Composer, changed: Int) = ComposableSingletons.stackContent(page, composer, changed)
}
