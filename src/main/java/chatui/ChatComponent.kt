package chatui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The chat screen's component as ChatComposables draws it (app.chat3.ChatComponent). */
interface ChatComponent {
    /** What the user does on the chat screen. */
    interface ChatEvent

    val state: StateFlow<ChatContentState>

    fun handleEvent(event: ChatEvent)

    fun sideEffects(): Flow<Any>
}
