package chat

import conversationapi.ConversationServer

/** The user's conversations, as the chat API keeps them. */
class ChatRepository(val server: ConversationServer)
