package viewmodel

/** The view model of the chat screen. */
class ChatViewModel
