package app.chat3

import chatui.ChatContentState
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import taskrunner.TaskRunner

/** The chat screen's component as its content sees it. */
interface ChatComponentContract : chatui.ChatComponent {
    override val state: StateFlow<ChatContentState>
    val events: Flow<ChatEffect>
    val taskRunner: TaskRunner

    fun onEvent(event: ChatEvent)

    override fun handleEvent(event: chatui.ChatComponent.ChatEvent) = onEvent(event as ChatEvent)

    override fun sideEffects(): Flow<ChatEffect> = events
}

/** Times the chat on screen: kind 0 notes when it resumes, kind 1 clears that when it pauses. */
class ChatLifecycleCallbacks(
    private val lifecycle: Lifecycle,
    private val component: ChatComponent,
    private val kind: Int,
) : Lifecycle.Callbacks {
    override fun onResume() {
        if (kind == 0) component.timestamp = System.currentTimeMillis()
    }

    override fun onPause() {
        if (kind == 1) component.timestamp = null
    }

    override fun onDestroy() = lifecycle.unsubscribe(this)
}
