package keys

/** The key of a message in the chat list: its response id. */
data class MessageKey(val responseId: String)
