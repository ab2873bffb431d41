package app.callbacksets

/** The callbacks of a conversation loader (ScreenBinding case 0). */
class ConversationLoaderCallbacks(vararg val callbacks: Any?)
