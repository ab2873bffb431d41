package feedback

import app.chat3.ChatMessage

/** The user's feedback on an answer. */
interface MessageFeedback

/** Sets a message's feedback (kind 28 of the chat's item transforms); null clears it. */
class FeedbackTransform(private val kind: Int, private val feedback: MessageFeedback?) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as ChatMessage).copy(feedback = feedback)
}
