package app.history

enum class ListEvent { SELECTED }

/** What a list action counts: how many entries it concerns. */
data class SelectionAction(val count: Int)

fun interface ListTracker {
    fun track(event: ListEvent, action: SelectionAction)
}

/** [onSelect] takes the picked conversation's id. */
class ListCallbacks(val onSelect: (conversation.ConversationId) -> Any?)

/** The conversation list: picks go to [callbacks] and are tracked. */
class ConversationListModel(val tracker: ListTracker, val callbacks: ListCallbacks)

data class ListEntry(val id: String, val title: String)

data class ListSection(val title: String, val entries: List<ListEntry>)
