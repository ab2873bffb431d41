package chat

import app.chat3.ChatMessage
import media.MediaItem

/** What the chat screen knows of the request being answered. */
class RequestContext(
    val attachments: List<Any?> = emptyList(),
    val references: List<Any?> = emptyList(),
    val metadata: Map<String, String> = emptyMap(),
)

/** The state a response is built in: where it goes in the conversation ([order]), its [score] and the request. */
class ChatState2(val order: Int, val score: Double, val requestContext: RequestContext = RequestContext())

/** Something done on a message of the chat. */
interface ChatEvent

/** [event] done on [message]. */
data class MessageEvent(val message: ChatMessage, val event: ChatEvent)

/** A slot of a media strip: its media, or none yet. */
data class MediaSlot(val media: MediaItem?)
