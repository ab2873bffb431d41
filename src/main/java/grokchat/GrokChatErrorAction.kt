package grokchat

/** What the chat offers after an error; serialized as ai.x.grok.chat.GrokChatComponent.ErrorAction. */
enum class GrokChatErrorAction { RETRY, DISMISS }
