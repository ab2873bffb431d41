package navigation

import app.chat3.ChatMessage
import destinations.PhotoGridState
import destinations.RateLimitReason
import taskrunner.Task

/** What the chat screen asks of the screens around it. */
class ChatCallbacks(
    val onRateLimit: (RateLimitReason) -> Unit,
    val onTrack: (String) -> Unit,
    val onPhotos: (PhotoGridState) -> Unit,
    val onItem: (ChatMessage) -> Unit,
    val onTaskAction: (Task) -> Unit,
)
