package conversation

import chat.ComponentUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pages.ChildPagesState
import selector.ModelState
import topbars.DialogHost

/**
 * The conversation screen's component as its frame (app.ui.util.FocusComposeUtils) draws it: the chat, the model
 * selector's state and events, the pages, the title, and whether the screen is shown.
 */
interface ConversationComponent {
    fun getChat(): ConversationChat

    fun getModelFlow(): StateFlow<ModelState?>

    fun onGrokModelEvent(event: Any?)

    fun getPages(): ChildPagesState

    fun onPageSelected(index: Int)

    fun getTitle(): StateFlow<String?>

    fun setActive(active: Boolean)
}

/** The chat inside the conversation: its store of UI state and the host of its dialogs. */
class ConversationChat(initial: ComponentUiState = ComponentUiState()) {
    private val store = ChatUiStore(initial)
    val dialogHost = DialogHost()

    fun getStore(): ChatUiStore = store
}

class ChatUiStore(initial: ComponentUiState) {
    private val state = MutableStateFlow(initial)

    fun getState(): MutableStateFlow<ComponentUiState> = state
}
