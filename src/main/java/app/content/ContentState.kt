package app.content

/** Content that a screen shows: the model it was mapped to. */
data class ContentState(val value: Any?)
