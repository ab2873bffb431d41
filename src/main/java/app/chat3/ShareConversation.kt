package app.chat3

import conversation.ConversationId

/**
 * message sharing action.
 */
data class ShareConversation(
    val messageItem: ChatMessage,
    val conversationId: ConversationId?,
) : MessageAction {
}
