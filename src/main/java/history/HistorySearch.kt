package history

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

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

/** The history screen: the user's conversations from the conversation API, loaded once; a picked one opens through [open]. */
class ConversationHistoryComponent(
    scope: kotlinx.coroutines.CoroutineScope,
    server: conversationapi.ConversationServer,
    private val open: (String) -> Unit,
) : HistoryComponent, component.ScreenComponent {
    override val searchState = kotlinx.coroutines.flow.MutableStateFlow<SearchState>(SearchLoading)

    init {
        scope.launch {
            searchState.value = try {
                val rows = mutableListOf<ConversationTitle>()
                var cursor: String? = null
                do {
                    val page = server.listConversations(softDeleted = false, pageSize = 50, cursor = cursor)
                    rows += page.conversations.map { ConversationTitle(it.conversationId, it.title, "") }
                    cursor = page.nextCursor
                } while (cursor != null)
                SearchResults(rows)
            } catch (e: conversationapi.ConversationServer.ConversationApiException) {
                SearchFailed
            }
        }
    }

    override fun onConversationClicked(item: ConversationTitle) = open(item.id)
}
