package chatui

import app.chat3.ChatMessage
import conversation.ConversationId
import keys.MessageKey
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** A chat message as the chat list shows it. */
typealias ChatMessageUi = ChatMessage

/**
 * The chat screen's state: the conversation shown, its exchanges ([items], oldest first), whether it loads or an
 * answer streams, what the list offers, and the settings read when the screen starts.
 */
data class ChatContentState(
    val conversationId: ConversationId? = null,
    val items: List<ChatMessage> = emptyList(),
    val isLoading: Boolean = false,
    val isStreaming: Boolean = false,
    val error: String? = null,
    val showActions: Boolean = true,
    val showSources: Boolean = true,
    val showFeedback: Boolean = true,
    val canRetry: Boolean = true,
    val canEdit: Boolean = false,
    val followUpSuggestions: Set<String> = emptySet(),
    val shareLink: String? = null,
    val savedAutoScroll: Boolean = false,
    val savedDefault: Boolean = false,
    val scrollToBottomByDefault: Boolean = false,
    val chartJsEnabled: Boolean = false,
    val inlineFollowUpEnabled: Boolean = false,
) {
    val messages: ImmutableList<ChatMessageUi> get() = items.toImmutableList()

    val lastMessageKey: MessageKey? get() = items.lastOrNull()?.let { MessageKey(it.response.responseId) }
}
