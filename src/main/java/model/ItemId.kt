package model

/** The id of a listed conversation: the conversation's own id. */
typealias ItemId = conversation.ConversationId
