package app.chat3

/** What is done with a message (feedback, share, ...), and the kind of response it holds (text or image). */
interface MessageAction {
    object TEXT_RESPONSE : MessageAction

    object IMAGE_RESPONSE : MessageAction
}
