package app.emoji

/** The emoji the system draws consistently, looked up where the API may be absent (chat.compose.getEmojiConsistencySet). */
object EmojiConsistency {
    fun loadEmojiConsistencySet(): Set<*> = chat.compose.getEmojiConsistencySet()
}
