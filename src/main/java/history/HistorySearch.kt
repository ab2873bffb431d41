package history

import kotlinx.coroutines.flow.StateFlow

/** A conversation row of the history: its title and when it was last touched. */
data class ConversationTitle(val id: String, val title: String, val subtitle: String)

/** A conversation row of a plain list. */
data class ConversationEntry(val id: String, val title: String)

/** The history search: still searching, failed, or its results. */
sealed interface SearchState

data object SearchLoading : SearchState

data object SearchFailed : SearchState

data class SearchResults(val items: List<ConversationTitle>, val selectedId: String? = null) : SearchState

/** The history screen's part that searches the conversations; a picked result opens it. */
interface HistoryComponent {
    val searchState: StateFlow<SearchState>

    fun onConversationClicked(item: ConversationTitle)
}
