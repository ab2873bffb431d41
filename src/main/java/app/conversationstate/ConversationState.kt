package app.conversationstate

/** The lines a conversation frame shows under its screen's title. */
data class ConversationState(val lines: List<String>)
