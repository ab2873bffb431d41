package app.grok.ui

/** The conversation screen's file class, the owner of its function references. */
object ConversationUiKt
