package history

import conversation.ConversationId
import kotlinx.serialization.Serializable

/** One conversation as the history lists show it. */
@Serializable
data class HistoryItem(
  val id: ConversationId,
  val title: String,
)
