package voice

import conversation.ConversationId

/** What the voice screen asks of the screen that opened it. */
class VoiceCallbacks(
    val onOpen: () -> Unit,
    val onClose: () -> Unit,
    val onConversationStarted: (ConversationId?) -> Unit,
    val onNewChat: () -> Unit,
    val onDismiss: () -> Unit,
)
