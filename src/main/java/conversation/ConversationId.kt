package conversation

import kotlinx.serialization.Serializable

/** The server's id of a conversation. */
@Serializable
@JvmInline
value class ConversationId(val value: String)
