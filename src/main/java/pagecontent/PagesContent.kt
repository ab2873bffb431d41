package pagecontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import blur.BlurState
import composable.compose
import conversation.ConversationComponent
import singletons.ComposableSingletons
import theme.ThemeScope

/** One page of the conversation's pager: the screen of the page's component, inside the scaffold's [padding] and below the model selector's row. */
class PagesContent(
    private val component: ConversationComponent,
    private val padding: PaddingValues,
    private val backdrop: BlurState,
    private val scope: ThemeScope,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(page: Any?, composer: Composer, changed: Int) = compose(composer) {
        Box(Modifier.padding(padding).padding(top = 48.dp)) { ComposableSingletons.stackContent(page, currentComposer, changed) }
    }
}
