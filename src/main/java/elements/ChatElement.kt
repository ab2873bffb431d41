package elements

import kotlinx.serialization.Serializable

/** An input element of an answer's card: a single value, or a choice among items or options. */
sealed class ChatElement(val type: String, private val elementId: String) {
    fun id() = elementId
}

class ChatElementSingle(id: String) : ChatElement("single", id)

class ChatElementGroup(id: String, val items: List<ChatElementOption>) : ChatElement("group", id)

class ChatElementList(id: String, val options: List<ChatElementOption>) : ChatElement("list", id)

@Serializable
data class ChatElementOption(val id: String, val selected: Boolean)
