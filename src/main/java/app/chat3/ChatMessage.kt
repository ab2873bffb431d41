package app.chat3

import feedback.MessageFeedback
import kotlin.time.Instant

/**
 * One exchange of the conversation: what the user sent ([userMessage]), the answer's content ([content]) and the
 * response it came in ([response]), with how the list shows it; the request still [pending] or its [error].
 */
data class ChatMessage(
    val content: ChatMessageContent,
    val response: RichTextStyle = RichTextStyle(),
    val userMessage: UserMessage? = null,
    val contentStyle: ContentStyle? = ContentStyle(),
    val retryMessage: RetryMessage? = null,
    val feedback: MessageFeedback? = null,
    val selected: Boolean = false,
    val pending: Any? = null,
    val error: Any? = null,
    val sources: MessageSources? = null,
) {
    fun flags() = MessageFlags(selected)

    /** How the message is shown, under the name the rich text reads it by. */
    val style: ContentStyle? get() = contentStyle

    /** What an analytics event about this message carries. */
    fun analyticsProperties(): Map<String, String> =
        mapOf("response_id" to response.responseId, "request_id" to (content.requestId ?: ""))
}

/** The answer's content: its markdown [text], the ids of the request and response, and the card it may carry. */
data class ChatMessageContent(
    val enabled: Boolean = true,
    val text: String? = null,
    val requestId: String? = null,
    val responseId: String? = null,
    val card: MessageCard? = null,
)

/** An interactive card in an answer: its analytics event name and the elements the user has answered. */
data class MessageCard(val eventName: String?, val answered: Set<String> = emptySet())

data class MessageFlags(private val selected: Boolean) {
    fun isSelected() = selected
}

/**
 * How a message is shown: its agent section expanded or not, its details shown or not, and the label of the button it
 * offers under its text ([contentSlot], none when null).
 */
data class ContentStyle(val textAgentStyle: TextAgentStyle? = TextAgentStyle(), val showDetails: Boolean = false, val contentSlot: String? = null)

data class TextAgentStyle(val expanded: Boolean = false)

/** A message that could not be sent, kept to send again. */
data class RetryMessage(val text: String, val status: OutgoingStatus = OutgoingStatus.FAILED)

enum class OutgoingStatus { SENDING, FAILED, RETRY }

/**
 * A response of the assistant. [prompt] is what it answers; [createdAt] is when it began, and while it [streaming] its
 * text grows. It keeps the thinking, steps, images and request context the API sent, where it stands in the
 * conversation ([order]) and its [score]; [textColor] and [linkColor] are its own colours (packed), null for the theme's.
 */
data class RichTextStyle(
    val responseId: String = "",
    val message: String = "",
    val parentResponseId: String = "",
    val prompt: String = "",
    val responseType: app.chat.ResponseType = app.chat.ResponseType.TEXT_RESPONSE,
    val streaming: Boolean = false,
    val createdAt: Instant? = null,
    val thinkingTrace: String? = null,
    val thinkingStartTime: Long? = null,
    val thinkingEndTime: Long? = null,
    val attachments: List<Any?> = emptyList(),
    val references: List<Any?> = emptyList(),
    val order: Int = 0,
    val score: Double = 0.0,
    val steps: List<content.Step> = emptyList(),
    val extras: Map<String, String> = emptyMap(),
    val metadata: Map<String, String> = emptyMap(),
    val images: List<Any?> = emptyList(),
    val textColor: Long? = null,
    val linkColor: Long? = null,
) {
    val id: String get() = responseId
    val text: String get() = message

    /** The text as sections of parts; none while there is no text yet. */
    val richText: app.chat.RichTextBlock?
        get() = if (message.isEmpty()) null else app.chat.RichTextBlock.of(message)

    /** The "now" ticker runs while the answer streams. */
    fun isEnabled() = streaming

    fun isBodyHidden() = false
}

/** A refusal's decision the user can open: its [reason] and what can be done. */
data class DecisionItem(val responseId: String, val reason: String)
