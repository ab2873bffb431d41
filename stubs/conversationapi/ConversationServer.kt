// Stand-in for the app's conversation API (its client and the server behind it): it holds the
// conversations in memory and answers list, restore_soft_deleted_conversation and delete_conversation
// from that state. A call about a conversation it doesn't hold in the needed state fails.
package conversationapi

class ConversationServer {
    class Conversation(val conversationId: String, val title: String, val order: Long, var softDeleted: Boolean)

    class ListConversationsResponse(val conversations: List<Conversation>, val nextCursor: String?)

    class ConversationApiException(message: String) : Exception(message)

    /** False while the server can't be reached: every call fails. Only a test's own call sets it. */
    @Volatile
    var reachable = true

    private val conversations = LinkedHashMap<String, Conversation>()
    private var nextOrder = 0L

    /** Keeps a conversation, soft-deleted or live, after those it already holds. */
    @Synchronized
    fun addConversation(conversationId: String, title: String, softDeleted: Boolean = false) {
        conversations[conversationId] = Conversation(conversationId, title, nextOrder++, softDeleted)
    }

    /** One page of the soft-deleted or the live conversations, after the one the cursor names. */
    @Synchronized
    fun listConversations(softDeleted: Boolean, pageSize: Int, cursor: String?): ListConversationsResponse {
        checkReachable()
        val after = cursor?.toLong() ?: -1L
        val matching = conversations.values.filter { it.softDeleted == softDeleted && it.order > after }
        val page = matching.take(pageSize)
        val nextCursor = if (matching.size > page.size) page.last().order.toString() else null
        return ListConversationsResponse(page, nextCursor)
    }

    @Synchronized
    fun restoreSoftDeletedConversation(conversationId: String) {
        checkReachable()
        val conversation = conversations[conversationId]
        if (conversation == null || !conversation.softDeleted) {
            throw ConversationApiException("No deleted conversation $conversationId")
        }
        conversation.softDeleted = false
    }

    @Synchronized
    fun deleteConversation(conversationId: String) {
        checkReachable()
        conversations.remove(conversationId) ?: throw ConversationApiException("No conversation $conversationId")
    }

    private fun checkReachable() {
        if (!reachable) throw ConversationApiException("Server unreachable")
    }
}
