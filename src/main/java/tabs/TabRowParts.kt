/*
 * Holds the parts of a pill-style tab row: restart lambdas that re-run composables with their
 * captured arguments, a fixed tab width, an empty divider, and content that draws one Material3
 * Tab per item.
 */
package tabs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder as D
import composable.compose

/** Re-runs AbstractComposeDecoder.conversationTitleItem. */
@Suppress("UNCHECKED_CAST")
class ConversationRestart(
    private val item: history.ConversationTitle, private val selected: Boolean, private val onClick: Function1<Any?, Any?>,
    private val modifier: Modifier, private val changed: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores the incoming changed argument and passes the flags captured at creation with the
     * lowest bit set; the other arguments are reused as captured.
     */
    override fun invoke(composer: Composer, changed: Int) = D.conversationTitleItem(item, selected, onClick, modifier, composer, this.changed or 1)
}

/** Re-runs AbstractComposeDecoder.tabRow. */
class TabRowRestart(
    private val selectedIndex: Int, private val tabs: List<*>, private val tabContent: lambdas.ComposableLambda,
    private val onTabClick: Function2<Any?, Any?, Any?>, private val modifier: Modifier, private val containerColor: Long,
    private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Same pattern as above: captured flags with bit 1 set, and defaults passed through as
     * captured.
     */
    override fun invoke(composer: Composer, changed: Int) =
        D.tabRow(selectedIndex, tabs, tabContent, onTabClick, modifier, containerColor, composer, this.changed or 1, defaults)
}

/** The pill tab row's width of one tab, in dp. */
object TabMetrics {
    @JvmField val width: Float = 96f
}

/** The pill tab row has no divider. */
object TabDividers {
    @JvmField val divider: Function2<Any?, Any?, Any?> = { _, _ -> Unit }
}

/** The tabs of the pill row: each shows [tabContent] for its item and reports its click with its index and item. */
class TabsContent(
    private val tabs: List<*>, private val selectedIndex: Int, private val onTabClick: Function2<Any?, Any?, Any?>,
    private val tabContent: lambdas.ComposableLambda,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            // List order sets tab order; a tab is selected only when its index equals
            // selectedIndex, so an index outside the list selects none.
            tabs.forEachIndexed { index, item ->
                Tab(index == selectedIndex, { onTabClick(index, item) }, Modifier.fillMaxWidth()) {
                    // tabContent is cast to a one-argument composable and given this tab's item.
                    composable.contentOf<@androidx.compose.runtime.Composable (Any?) -> Unit>(tabContent)(item)
                }
            }
        }
        return Unit
    }
}
