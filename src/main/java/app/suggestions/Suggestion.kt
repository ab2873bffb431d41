package app.suggestions

/** A prompt the user can pick instead of typing it. */
data class Suggestion(val text: String)
