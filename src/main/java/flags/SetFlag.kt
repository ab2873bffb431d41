package flags

import app.chat3.ChatMessage

/** Sets a message's flag: 3 is its selection. */
class SetFlag(private val flag: Int, private val value: Boolean) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as ChatMessage).copy(selected = value)
}
