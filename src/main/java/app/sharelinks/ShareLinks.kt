/*
 * Shows the user's share links in pages fetched from the server and lets the user open or delete
 * one. The component keeps the list in a state flow that the screen collects. loadMore runs once
 * at start and again whenever it is called, carrying the server's cursor between pages. A delete
 * marks the row, calls the server, and then drops the row or clears the mark.
 */
package app.sharelinks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.compose.ComposeLambda
import app.settings.SettingsScaffold
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import component.ScreenComponent
import conversationapi.ShareLinkServer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A link to a shared conversation; [isDeleting] while its deletion is on its way. */
data class ShareLinkItem(val id: String, val title: String, val url: String, val isDeleting: Boolean = false)

/** What the shared-links list shows; a loaded list [isLoadingMore] while it has more pages to load. */
sealed interface ShareLinksContent {
    data object Loading : ShareLinksContent

    data object Error : ShareLinksContent

    data class Loaded(val items: List<ShareLinkItem>, val isLoadingMore: Boolean) : ShareLinksContent
}

data class ShareLinksState(val content: ShareLinksContent = ShareLinksContent.Loading)

/** What the user does to a link in the list. */
sealed interface ShareLinksEvent {
    data class ItemClicked(val link: ShareLinkItem) : ShareLinksEvent

    data class DeleteClicked(val link: ShareLinkItem) : ShareLinksEvent
}

/** Sends the event its [kind] names for [link]: 0 open it, 1 delete it. */
class ShareLinkAction(private val onEvent: (ShareLinksEvent) -> Unit, private val link: ShareLinkItem, val kind: Int) : () -> Unit {
    /**
     * Any kind other than 0 sends DeleteClicked.
     */
    override fun invoke() = onEvent(if (kind == 0) ShareLinksEvent.ItemClicked(link) else ShareLinksEvent.DeleteClicked(link))
}

/**
 * The user's share links, page by page: a click opens the link, delete removes it from the server and then from the
 * list (a failed delete leaves it).
 */
class ShareLinksComponent(
    componentContext: ComponentContext,
    private val server: ShareLinkServer,
    private val io: CoroutineDispatcher,
    private val openLink: (String) -> Unit,
    mainContext: CoroutineContext,
    private val close: () -> Unit,
) : ComponentContext by componentContext, ScreenComponent {
    private val mutableState = MutableStateFlow(ShareLinksState())
    val state: StateFlow<ShareLinksState> = mutableState
    private val scope = coroutineScope(mainContext)
    /**
     * The server's cursor for the next page, and null asks for the first page.
     */
    private var cursor: String? = null
    /**
     * Set while a page request runs, so overlapping calls to loadMore start no second request.
     */
    private var loading = false

    init {
        loadMore()
    }

    fun loadMore() {
        val content = state.value.content
        // Loading and Error states pass, so a failed first load can be retried, while a loaded
        // list with no more pages stops here.
        if (loading || (content is ShareLinksContent.Loaded && !content.isLoadingMore)) return
        loading = true
        scope.launch {
            val page = runCatching { withContext(io) { server.listShareLinks(PAGE_SIZE, cursor) } }.getOrNull()
            loading = false
            mutableState.update { state ->
                val loaded = (state.content as? ShareLinksContent.Loaded)?.items.orEmpty()
                // A failed page keeps the rows already shown and leaves isLoadingMore on so the
                // footer can retry, and with no rows it shows Error.
                if (page == null) {
                    state.copy(content = if (loaded.isEmpty()) ShareLinksContent.Error else ShareLinksContent.Loaded(loaded, true))
                } else {
                    cursor = page.nextCursor
                    val items = loaded + page.shareLinks.map { ShareLinkItem(it.shareLinkId, it.title, it.url) }
                    // For example, a first page of 20 with a cursor gives 20 rows and
                    // isLoadingMore true, and a last page with no cursor sets it false.
                    state.copy(content = ShareLinksContent.Loaded(items, page.nextCursor != null))
                }
            }
        }
    }

    fun onItemClicked(link: ShareLinkItem) = openLink(link.url)

    fun deleteShareLinkClicked(link: ShareLinkItem) {
        // The row is marked before the request so the list can show the deletion under way.
        mark(link.id, true)
        scope.launch {
            val deleted = runCatching { withContext(io) { server.deleteShareLink(link.id) } }.isSuccess
            // On failure the mark is cleared and the row stays.
            if (!deleted) return@launch mark(link.id, false)
            mutableState.update { state ->
                val content = state.content as ShareLinksContent.Loaded
                state.copy(content = content.copy(items = content.items.filter { it.id != link.id }))
            }
        }
    }

    fun onBack() = close()

    /**
     * Does nothing unless the list is loaded.
     */
    private fun mark(id: String, deleting: Boolean) = mutableState.update { state ->
        val content = state.content as? ShareLinksContent.Loaded ?: return@update state
        // Only the row with the matching id changes, and every other row is kept as the same
        // instance.
        state.copy(content = content.copy(items = content.items.map { if (it.id == id) it.copy(isDeleting = deleting) else it }))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

/** The shared-links screen: its list is ComposeLambda kind 24. */
@Composable
fun ShareLinksScreenContent(component: ShareLinksComponent) {
    val state = component.state.collectAsState()
    // The scaffold's padding is passed on to the list lambda together with the component and the
    // collected state.
    SettingsScaffold("Shared links", component::onBack) { ComposeLambda(24, component, state).invoke(it, currentComposer, 0) }
}
