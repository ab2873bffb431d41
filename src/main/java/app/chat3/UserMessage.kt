package app.chat3

/**
 * user message data model. represents message sent by the user.
 */
data class UserMessage(
    val id: String = "local_default_user_message_id",
    val parentResponseId: String? = null,
    val message: String,
    val fileAttachments: List<CommonAttachment> = emptyList(),
    val selected: Boolean = false,
)
