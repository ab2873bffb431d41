package app.ids

import conversation.ConversationId

/** How a conversation id is written in the log. */
object IdFormatter {
    fun format(id: ConversationId): String = id.toString()
}
