package searches

import history.ConversationTitle
import history.HistoryComponent

/** The history search's item click (kind 14): opens the picked conversation through [component]. */
class SearchEvent(val kind: Int, private val component: HistoryComponent) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = component.onConversationClicked(item as ConversationTitle)
}
