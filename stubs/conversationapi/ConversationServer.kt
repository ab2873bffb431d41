// Stand-in for the app's conversation and chat API (its client and the server behind it): it holds the
// conversations and their responses in memory and answers list, load, soft_delete_conversation,
// restore_soft_deleted_conversation, delete_conversation, feedback and share from that state (its share links are
// [shareLinks]); a sent message (kept with the files attached to it) is answered by a response streamed token by token,
// then follow-up suggestions, all made from that message. A call about a conversation it doesn't hold in the needed
// state fails.
package conversationapi

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConversationServer {
    class Conversation(val conversationId: String, val title: String, val order: Long, var softDeleted: Boolean) {
        val responses = mutableListOf<Response>()
    }

    /** A turn of a conversation: the user's message (with the files attached to it) or the assistant's answer to its parent. */
    class Response(
        val responseId: String,
        val parentResponseId: String?,
        val sender: String,
        var message: String,
        val modelId: String? = null,
        val attachments: List<String> = emptyList(),
    ) {
        var feedback: String? = null
    }

    /** What a send streams: the ids of the new turns first, then the answer's tokens, then what the user may ask next. */
    sealed interface StreamEvent
    class Started(val conversationId: String, val userResponseId: String, val responseId: String) : StreamEvent
    class Token(val text: String) : StreamEvent
    class FollowUps(val suggestions: List<String>) : StreamEvent

    class ListConversationsResponse(val conversations: List<Conversation>, val nextCursor: String?)

    class ConversationApiException(message: String) : Exception(message)

    /** False while the server can't be reached: every call fails. Only a test's own call sets it. */
    @Volatile
    var reachable = true

    /** The links to shared conversations: a share makes one; list_share_links and delete_share_link answer from them. */
    val shareLinks = ShareLinkServer()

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

    /** Moves a live conversation to the recently deleted ones. */
    fun softDeleteConversation(conversationId: String) = setSoftDeleted(conversationId, true)

    fun restoreSoftDeletedConversation(conversationId: String) = setSoftDeleted(conversationId, false)

    @Synchronized
    private fun setSoftDeleted(conversationId: String, deleted: Boolean) {
        checkReachable()
        val conversation = conversations[conversationId]
        if (conversation == null || conversation.softDeleted == deleted) {
            throw ConversationApiException("No ${if (deleted) "" else "deleted "}conversation $conversationId")
        }
        conversation.softDeleted = deleted
    }

    @Synchronized
    fun deleteConversation(conversationId: String) {
        checkReachable()
        conversations.remove(conversationId) ?: throw ConversationApiException("No conversation $conversationId")
    }

    @Synchronized
    fun loadResponses(conversationId: String): List<Response> {
        checkReachable()
        return conversation(conversationId).responses.toList()
    }

    /**
     * Sends [message] with its [attachments] in the conversation (a new one when [conversationId] is null) after
     * [parentResponseId], and streams the answer. [mode] asks for a quick answer or a harder thought.
     */
    fun send(
        conversationId: String?, message: String, parentResponseId: String?, modelId: String?, mode: String?, attachments: List<String> = emptyList(),
    ): Flow<StreamEvent> =
        flow {
            val (conversation, user, answer) = synchronized(this@ConversationServer) {
                checkReachable()
                val conversation = conversationId?.let(::conversation)
                    ?: Conversation("c${++nextId}", message.take(40), nextOrder++, false).also { conversations[it.conversationId] = it }
                val user = Response("r${++nextId}", parentResponseId, "human", message, attachments = attachments)
                val answer = Response("r${++nextId}", user.responseId, "assistant", "", modelId)
                conversation.responses += listOf(user, answer)
                Triple(conversation, user, answer)
            }
            emit(Started(conversation.conversationId, user.responseId, answer.responseId))
            for (token in answerTo(message, mode).split(" ")) {
                delay(tokenDelayMillis)
                checkReachable()
                val text = if (answer.message.isEmpty()) token else " $token"
                synchronized(this@ConversationServer) { answer.message += text }
                emit(Token(text))
            }
            emit(FollowUps(followUpsTo(message)))
        }

    /** What the user may ask after [message]: what its longest word means, and to say it in fewer words. */
    private fun followUpsTo(message: String): List<String> {
        val longest = message.split(Regex("\\s+")).maxByOrNull { it.length } ?: ""
        return listOf("What does \"$longest\" mean?", "Say \"$message\" in fewer words")
    }

    /** An answer made from the message: what it asks, and how many words it has; a harder thought also sorts them. */
    private fun answerTo(message: String, mode: String?): String {
        val words = message.split(Regex("\\s+")).filter { it.isNotEmpty() }
        val longest = words.maxByOrNull { it.length } ?: ""
        return when (mode) {
            "quick" -> "\"$message\": ${words.size} words."
            "harder" -> "You asked \"$message\". Its ${words.size} words, sorted: ${words.sorted().joinToString(", ")}."
            else -> "You asked \"$message\". It has ${words.size} words; the longest is \"$longest\"."
        }
    }

    @Synchronized
    fun sendFeedback(conversationId: String, responseId: String, feedback: String) {
        checkReachable()
        response(conversationId, responseId).feedback = feedback
    }

    /** A link that opens the conversation up to [responseId] for whoever has it. */
    @Synchronized
    fun shareConversation(conversationId: String, responseId: String): String {
        checkReachable()
        response(conversationId, responseId)
        return shareLinks.shareConversation(conversationId, conversation(conversationId).title).url
    }

    private fun conversation(conversationId: String) =
        conversations[conversationId] ?: throw ConversationApiException("No conversation $conversationId")

    private fun response(conversationId: String, responseId: String) =
        conversation(conversationId).responses.firstOrNull { it.responseId == responseId }
            ?: throw ConversationApiException("No response $responseId")

    /** How long each token of an answer takes to come. */
    @Volatile
    var tokenDelayMillis = 20L

    private var nextId = 0L

    private fun checkReachable() {
        if (!reachable) throw ConversationApiException("Server unreachable")
    }
}
