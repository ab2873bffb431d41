package chat.compose

import outcome.Failure

/** A failure whose message is also the message of its exception. */
fun errorResult(message: String): Failure = Failure(message, IllegalStateException(message))
