package app.chat3

/** One message of the conversation. */
data class ChatMessage(val content: ChatMessageContent)

data class ChatMessageContent(val enabled: Boolean)
