package transforms

import app.chat3.ChatMessage

/** Marks a card element of a message as answered (kind 20 of the chat's item transforms). */
class ElementTransform(private val elementId: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val message = item as ChatMessage
        val card = message.content.card ?: return message
        return message.copy(content = message.content.copy(card = card.copy(answered = card.answered + elementId)))
    }
}
