package app.feed

/** The conversation header's title and whether the conversation is private. */
data class ConversationHeaderState(val title: String, val private: Boolean = false)
