package app.gate

/** The conversation component as the composable dispatcher hands it to the conversation's top bar. */
interface GateAction : conversation.ConversationComponent
