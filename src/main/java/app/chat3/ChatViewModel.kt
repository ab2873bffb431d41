package app.chat3

import analytics.FlagsConfig
import android.content.Context
import chat.ChatSession
import chatui.ChatContentState
import conversation.ConversationId
import conversationapi.ConversationServer
import grok.analytics.Analytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import modelselector.ModelSelectorController

/** What the chat screen is told once: a link to open or share. */
sealed interface ChatEffect {
    data class OpenUrl(val url: String) : ChatEffect
    data class ShareLink(val link: String) : ChatEffect
}

/** The scroll behaviour the user left the chat with, kept in the app's preferences. */
class ChatMetrics(context: Context) {
    private val preferences = context.getSharedPreferences("chat_metrics", Context.MODE_PRIVATE)

    fun loadAutoScroll(): Boolean = preferences.getBoolean("auto_scroll", false)

    fun loadScrollDefault(): Boolean = preferences.getBoolean("scroll_default", false)
}

/** Tracks what the user says of an answer. */
class FeedbackTracker(val analytics: Analytics)

/**
 * The chat screen's view model: the chat session's state, with what the screen does to it: send, resend with
 * another model, reload, change an item, share. Its settings are loaded into the state when it starts.
 */
class ChatViewModel(
    private val session: ChatSession,
    val analytics: Analytics,
    val settings: FlagsConfig,
    val metrics: ChatMetrics,
    val scope: CoroutineScope,
    private val server: ConversationServer,
    private val ioContext: CoroutineContext,
    private val modelSelector: ModelSelectorController,
) {
    val stateFlow: MutableStateFlow<ChatContentState> get() = session.store.state
    val state: StateFlow<ChatContentState> get() = stateFlow
    private val effects = Channel<ChatEffect>(Channel.BUFFERED)
    val events: Flow<ChatEffect> = effects.receiveAsFlow()
    val feedbackTracker = FeedbackTracker(analytics)

    init {
        scope.launch { ScrollSettingsLoader(this@ChatViewModel).run() }
    }

    /** Sends [text] as the next message, with the selected model and the files attached to the input, which it then clears; a blank one is not sent. */
    fun sendText(text: String) {
        if (text.isBlank()) return
        session.send(text.trim(), modelId = modelSelector.state.value.selectedModelId, attachments = session.input.attachments.value)
        session.input.clear()
    }

    /** Asks again what led to the answer [responseId], with [modelId] and the steering asked for. */
    fun send(responseId: String, modelId: String?, quickAnswer: Boolean, thinkHarder: Boolean) {
        val item = stateFlow.value.items.firstOrNull { it.response.responseId == responseId } ?: return
        val mode = if (quickAnswer) "quick" else if (thinkHarder) "harder" else null
        session.send(item.response.prompt, item.userMessage?.parentResponseId, modelId, mode)
    }

    fun reload() {
        val conversationId = stateFlow.value.conversationId ?: return
        scope.launch { session.openConversation(conversationId, forceReload = true, resetInput = false) }
    }

    /** Replaces [message] by what [transform] makes of it; new feedback goes to the server too. */
    fun updateItem(message: ChatMessage, transform: (Any?) -> Any?) {
        var changedFeedback: ChatMessage? = null
        stateFlow.update { state ->
            state.copy(items = state.items.map { item ->
                if (item.content.requestId != message.content.requestId) item else (transform(item) as ChatMessage).also {
                    changedFeedback = it.takeIf { updated -> updated.feedback != item.feedback }
                }
            })
        }
        val conversationId = stateFlow.value.conversationId
        changedFeedback?.let { item ->
            if (conversationId != null) {
                scope.launch { runCatching { withContext(ioContext) { server.sendFeedback(conversationId.value, item.response.responseId, feedbackName(item)) } } }
            }
        }
    }

    private fun feedbackName(item: ChatMessage) = when (val feedback = item.feedback) {
        is NegativeFeedback -> "negative:" + feedback.name()
        null -> "none"
        else -> "positive"
    }

    /** A citation of [originalMessage] is opened where it points. */
    suspend fun fetchCitation(originalMessage: ChatMessage, attachmentKey: String) {
        effects.send(ChatEffect.OpenUrl(attachmentKey))
    }

    /** Makes a share link of the conversation up to [requestId] and hands it to the screen. */
    suspend fun scheduleShare(conversationId: ConversationId, requestId: String) {
        val link = try {
            withContext(ioContext) { server.shareConversation(conversationId.value, requestId) }
        } catch (e: ConversationServer.ConversationApiException) {
            stateFlow.update { it.copy(error = e.message) }
            return
        }
        stateFlow.update { it.copy(shareLink = link) }
        effects.send(ChatEffect.ShareLink(link))
    }
}
