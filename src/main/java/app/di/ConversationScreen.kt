package app.di

import app.chat3.ChatComponent
import component.ScreenComponent

/** The home screen: the conversation, and the chat that its Chat child shows, made together by the object graph. */
class ConversationScreen(val conversation: ConversationComponent, val chat: ChatComponent) : ScreenComponent
