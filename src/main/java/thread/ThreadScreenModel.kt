package thread

import conversation.ConversationId
import kotlinx.coroutines.flow.MutableStateFlow

/** A thread screen, and the conversation it shows. */
interface ThreadScreenModel {
    val conversation: Conversation

    interface Conversation {
        val currentId: MutableStateFlow<ConversationId?>
    }
}
