package history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chat.ui.AbstractComposeDecoder as D
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import runtime.ComposerImpl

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

/** A delete waiting for its confirmation: one conversation, or all of them when [conversationId] is null. */
data class PendingDelete(val conversationId: String?)

/**
 * The history screen: the user's conversations from the conversation API, as search results and as a plain list; a
 * picked one opens through [open]. A confirmed delete moves the conversation (or all) to the recently deleted ones.
 */
class ConversationHistoryComponent(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val server: conversationapi.ConversationServer,
    private val open: (String) -> Unit,
) : HistoryComponent, component.ScreenComponent {
    override val searchState = kotlinx.coroutines.flow.MutableStateFlow<SearchState>(SearchLoading)
    val listState = kotlinx.coroutines.flow.MutableStateFlow<conversationlist.ConversationListState?>(null)
    val pendingDelete = kotlinx.coroutines.flow.MutableStateFlow<PendingDelete?>(null)

    init {
        load {}
    }

    /** Runs [change] on the server, then loads the conversations; a failed call shows the failure. */
    private fun load(change: () -> Unit) = scope.launch {
        searchState.value = try {
            change()
            val rows = mutableListOf<ConversationTitle>()
            var cursor: String? = null
            do {
                val page = server.listConversations(softDeleted = false, pageSize = 50, cursor = cursor)
                rows += page.conversations.map { ConversationTitle(it.conversationId, it.title, "") }
                cursor = page.nextCursor
            } while (cursor != null)
            listState.value = if (rows.isEmpty()) conversationlist.EmptyConversations
            else conversationlist.ConversationList(rows.map { ConversationEntry(it.id, it.title) })
            SearchResults(rows)
        } catch (e: conversationapi.ConversationServer.ConversationApiException) {
            SearchFailed
        }
    }

    override fun onConversationClicked(item: ConversationTitle) = open(item.id)

    fun onDeleteRequested(conversationId: String?) {
        pendingDelete.value = PendingDelete(conversationId)
    }

    fun onDeleteDismissed() {
        pendingDelete.value = null
    }

    fun onDeleteConfirmed() {
        val pending = pendingDelete.value ?: return
        pendingDelete.value = null
        val ids = pending.conversationId?.let(::listOf)
            ?: (listState.value as? conversationlist.ConversationList)?.items.orEmpty().map { it.id }
        load { ids.forEach(server::softDeleteConversation) }
    }
}

/**
 * The history screen as drawn: the search results, the conversation list (a row asks to delete its conversation) or
 * its empty notice with a "Delete all" button over it, and the confirmation of a pending delete.
 */
@androidx.compose.runtime.Composable
fun ConversationHistoryContent(component: ConversationHistoryComponent, modifier: Modifier) {
    val list by component.listState.collectAsState()
    val pending by component.pendingDelete.collectAsState()
    Column(modifier) {
        Box(Modifier.weight(1f)) { D.historySearchResults(component, PaddingValues(), Modifier, ComposerImpl.wrap(currentComposer), 0) }
        list?.let {
            if (it is conversationlist.ConversationList) {
                TextButton({ component.onDeleteRequested(null) }) { Text(stringResource(app.grok.R.string.history_delete_all)) }
            }
            val onRow = { row: Any? -> component.onDeleteRequested((row as ConversationEntry).id) }
            Box(Modifier.weight(1f)) { D.conversationListScreen(it, PaddingValues(), onRow, Modifier, ComposerImpl.wrap(currentComposer), 0) }
        }
    }
    pending?.let {
        D.deleteConfirmation(
            it.conversationId == null, { component.onDeleteConfirmed() }, { component.onDeleteDismissed() }, Modifier,
            ComposerImpl.wrap(currentComposer), 0,
        )
    }
}
