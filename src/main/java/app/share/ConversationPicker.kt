package app.share

import app.conversation.ConversationTarget

/** Picks the conversation to share into: [onPick] gets it. */
class ConversationPicker(val onPick: (ConversationTarget) -> Any?)
