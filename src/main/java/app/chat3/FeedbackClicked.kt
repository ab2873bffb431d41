package app.chat3

import feedback.MessageFeedback

/**
 * message feedback action.
 */
data class FeedbackClicked(
    val messageItem: ChatMessage,
    val feedback: MessageFeedback?,
) : MessageAction
