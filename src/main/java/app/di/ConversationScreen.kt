package app.di

import app.chat3.ChatComponent
import app.customize.CustomizePresetsViewModel
import component.ScreenComponent

/**
 * The home screen: the conversation, the chat that its Chat child shows, its view of the customization, and the
 * show-request controller whose conversation area holds the conversation, made together by the object graph.
 */
class ConversationScreen(
    val conversation: ConversationComponent,
    val chat: ChatComponent,
    val customization: CustomizePresetsViewModel,
    val requests: app.imagegen.ShowRequestController,
) : ScreenComponent {
    init {
        conversation.chatPage = chat
    }
}
