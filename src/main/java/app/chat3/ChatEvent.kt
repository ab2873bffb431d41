package app.chat3

import conversation.ConversationId
import elements.ChatElement
import feedback.MessageFeedback
import taskrunner.Task

/** What the user does on the chat screen; ChatComponent.onEvent handles each. A message's row hands its own on as a [MessageAction]. */
sealed interface ChatEvent : chatui.ChatComponent.ChatEvent, MessageAction

data object RateLimitClicked : ChatEvent
data object ReloadFeed : ChatEvent
data object ReloadChat : ChatEvent
data class RateLimitedMessage(val item: ChatMessage) : ChatEvent
data class TaskEvent(val task: Task) : ChatEvent

sealed interface AttachmentEvent : ChatEvent
data class PhotosOpened(val index: Int, val items: List<String>) : AttachmentEvent
data class AttachmentExpanded(val item: ChatMessage) : AttachmentEvent
data class AttachmentCollapsed(val item: ChatMessage) : AttachmentEvent
data class CitationClicked(val item: ChatMessage, val cardAttachmentId: String) : AttachmentEvent
data class FollowUpClicked(val followUp: FollowUp) : AttachmentEvent
data class ElementEvent(val item: ChatMessage, val element: ChatElement, val value: String) : AttachmentEvent

sealed interface MessageEvent : ChatEvent
data class CopyPressed(val item: ChatMessage) : MessageEvent
data class SharePressed(val item: ChatMessage, val conversationId: ConversationId?) : MessageEvent
data class RegeneratePressed(val item: ChatMessage) : MessageEvent
data class FeedbackPressed(val item: ChatMessage, val feedback: MessageFeedback?) : MessageEvent

sealed interface ItemMenuEvent : ChatEvent
data class ImagesOpened(val index: Int, val items: List<String>) : ItemMenuEvent
data class ItemOpened(val item: ChatMessage) : ItemMenuEvent
data class ItemToggled(val item: ChatMessage) : ItemMenuEvent
data class ItemCopied(val item: ChatMessage) : ItemMenuEvent

/** A follow-up offered under an answer: a suggested prompt, or the same question again with another model. */
data class FollowUp(val kind: FollowUpKind, val suggestion: Suggestion? = null, val modelId: String? = null)

data class Suggestion(val label: String?)

enum class FollowUpKind { SUGGESTION, QUICK_ANSWER, THINK_HARDER }

/** Feedback on an answer: liked, or disliked for a reason, maybe with the user's words. */
data object PositiveFeedback : MessageFeedback

open class NegativeFeedback(private val category: String) : MessageFeedback {
    fun name() = category
}

class NegativeFeedbackWithMessage(category: String, val message: String) : NegativeFeedback(category)

/** What the user can do from a message's actions; the list turns each into a [MessageEvent]. */
sealed interface MessageAction

/** The kinds of search a query ran. */
enum class QueryType { WebSearch, XSearch }
