package app.ui.support

/** An option the chat offers (a model or mode to choose), by its id. */
data class ChatOptions(val id: String)
