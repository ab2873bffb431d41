package app.chat3

/** The messages a chat list shows, oldest first. */
class ChatListState(val messages: List<String>)
