package messages

/** A message shown to the user. */
data class TextMessage(val text: String)
