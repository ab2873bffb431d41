package feedback

/** The feedback given on a message. */
enum class MessageFeedback { POSITIVE, NEGATIVE }
