package app.chat

/** The conversation's message under the name the menus use. */
typealias ChatMessage = app.chat3.ChatMessage
