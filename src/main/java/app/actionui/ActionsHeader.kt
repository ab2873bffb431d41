package app.actionui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actionmodel.ActionCallbacks
import app.screens.ActionsScreenState
import composable.compose

/** The actions list's header item (kind 0): the section's title; a click closes the screen through the callbacks. */
@Suppress("UNUSED_PARAMETER")
class ActionsHeader(
    private val callbacks: ActionCallbacks,
    private val state: ActionsScreenState,
    private val onAction: Function1<Any?, Any?>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            Text(state.section?.title.orEmpty(), Modifier.fillMaxWidth().clickable { callbacks.onClose() }.padding(16.dp))
        }
        return Unit
    }
}

/** An item's click (kind 0): hands the item to [onItemClick]. */
@Suppress("UNUSED_PARAMETER")
class ItemClickLambda(private val onItemClick: Function1<Any?, Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = onItemClick(item)
}
