package lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.chat3.ReloadChat
import chatui.ChatComponent

/** When the chat comes on screen after its conversation failed to load, it loads it again. */
@Composable
fun ChatLifecycleEffect(component: ChatComponent) {
    LaunchedEffect(component) {
        val state = component.state.value
        if (state.error != null && state.conversationId != null && state.items.isEmpty()) component.handleEvent(ReloadChat)
    }
}
