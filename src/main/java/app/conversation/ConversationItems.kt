package app.conversation

/** A conversation as a list shows it. */
data class ConversationItem(val id: String, val title: String)

/** A conversation something is sent to: its id, its title, and the section it is in, if any. */
data class ConversationTarget(val conversationId: String, val title: String, val section: String?)
