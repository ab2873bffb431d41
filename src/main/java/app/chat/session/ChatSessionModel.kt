package app.chat.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

enum class SessionEvent { SELECTED }

/** What a session event counts: how many conversations it concerns. */
data class SessionEventData(val count: Int)

fun interface SessionTracker {
    fun track(event: SessionEvent, data: SessionEventData)
}

/** A chat session: the conversation selected in it, worked on in [scope]. */
class ChatSessionModel(val scope: CoroutineScope, val tracker: SessionTracker) {
    val selected = MutableStateFlow<String?>(null)

    fun selectConversation(conversationId: String, fresh: Boolean) {
        selected.value = conversationId
    }
}

/** Loads [conversationId] into [session]'s selection. */
class LoadConversationTask(
    private val session: ChatSessionModel,
    private val conversationId: String,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = session.selectConversation(conversationId, true)
}
