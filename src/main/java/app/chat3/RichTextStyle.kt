package app.chat3

/** A response of the assistant as a message shows it: its text, thinking, steps and images, and where it stands in the conversation. */
data class RichTextStyle(
    val responseId: String = "",
    val message: String = "",
    val thinkingTrace: String? = null,
    val thinkingStartTime: Long? = null,
    val thinkingEndTime: Long? = null,
    val action: MessageAction = MessageAction.TEXT_RESPONSE,
    val attachments: List<Any?> = emptyList(),
    val references: List<Any?> = emptyList(),
    val parentResponseId: String = "",
    val order: Int = 0,
    val score: Double = 0.0,
    val steps: List<content.Step> = emptyList(),
    val extras: Map<String, String> = emptyMap(),
    val metadata: Map<String, String> = emptyMap(),
    val images: List<Any?> = emptyList(),
)
