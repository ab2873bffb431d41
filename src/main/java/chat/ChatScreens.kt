package chat

/** Where the chat screen is: the chat itself or the image backdrop. */
sealed interface Destination

data object ChatDestination : Destination

data object BackdropDestination : Destination

/** The options the chat's content is drawn with, under the name the chat panels use. */
typealias ChatOptions = app.ui.support.ChatOptions
