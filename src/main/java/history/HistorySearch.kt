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
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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
 * The history screen: the user's conversations from the conversation API, as search results and as a plain list,
 * loaded each time the screen comes to the front; a picked one opens through [open]. A confirmed delete moves the
 * conversation (or all) to the recently deleted ones, which [openRecentlyDeleted] shows.
 */
class ConversationHistoryComponent(
    componentContext: ComponentContext,
    mainContext: CoroutineContext,
    private val server: conversationapi.ConversationServer,
    private val open: (String) -> Unit,
    val openRecentlyDeleted: () -> Unit,
) : ComponentContext by componentContext, HistoryComponent, component.ScreenComponent {
    private val scope = coroutineScope(mainContext)
    override val searchState = kotlinx.coroutines.flow.MutableStateFlow<SearchState>(SearchLoading)
    val listState = kotlinx.coroutines.flow.MutableStateFlow<conversationlist.ConversationListState?>(null)
    val pendingDelete = kotlinx.coroutines.flow.MutableStateFlow<PendingDelete?>(null)

    init {
        lifecycle.doOnResume { load {} }
    }

    /** Runs [change] on the server, then loads the conversations, off the main thread; a failed call shows the failure. */
    private fun load(change: () -> Unit) = scope.launch {
        searchState.value = try {
            withContext(Dispatchers.IO) { change() }
            val rows = mutableListOf<ConversationTitle>()
            var cursor: String? = null
            do {
                val page = withContext(Dispatchers.IO) { server.listConversations(softDeleted = false, pageSize = 50, cursor = cursor) }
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
        TextButton(component.openRecentlyDeleted) { Text(stringResource(app.grok.R.string.recently_deleted_title)) }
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
