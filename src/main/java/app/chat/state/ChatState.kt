package app.chat.state

/** The chat's state: the conversation it shows, if any. */
data class ChatState(val conversationId: String?)
