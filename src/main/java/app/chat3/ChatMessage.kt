package app.chat3

/** One message of the conversation: the assistant's [response] once it has one, the request still [pending] or its [error]. */
data class ChatMessage(
    val content: ChatMessageContent = ChatMessageContent(true),
    val response: RichTextStyle? = null,
    val pending: Any? = null,
    val error: Any? = null,
)

data class ChatMessageContent(val enabled: Boolean)
