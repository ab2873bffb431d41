package app.chat

import app.chat.state.ChatState
import kotlinx.coroutines.flow.MutableStateFlow

/** Opens conversations in the chat: its store's conversation state says which one shows. */
class ChatController {
    class ConversationSlot {
        val state = MutableStateFlow<Any>(ChatState(null))
    }

    class Store {
        val conversation = ConversationSlot()
    }

    private val store = Store()

    fun store(): Store = store

    /** Shows [conversationId]; [fresh] asks for a new load. */
    fun openConversation(conversationId: String, fresh: Boolean) {
        store.conversation.state.value = ChatState(conversationId)
    }
}
