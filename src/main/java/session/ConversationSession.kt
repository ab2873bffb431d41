package session

import conversation.ConversationId
import java.util.Queue

/** The ids of the conversations that events named, in order. */
interface ConversationSession {
    val conversationIds: Queue<ConversationId>
}
