package app.screens.chat

/** The chat's screens, as their stack holds them. */
data class ChatScreen(val conversationId: String?)

data class ChatSubScreen(val name: String)

data class ChatDetailScreen(val conversationId: String)

data class ChatExtraScreen(val name: String)

class ChatScreenParams(val sessionHolder: Any)

/** The chat screen's content, with the session it shows. */
class ChatScreenContent(val params: ChatScreenParams)
