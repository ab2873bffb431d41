package chat

/** An event about one conversation. */
interface ConversationEvent {
    val conversation: Conversation

    interface Conversation {
        val id: String
    }
}
