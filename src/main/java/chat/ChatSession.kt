package chat

import app.chat3.ChatMessage
import app.chat3.ChatMessageContent
import app.chat3.MessageSources
import app.chat3.OutgoingStatus
import app.chat3.RetryMessage
import app.chat3.RichTextStyle
import app.chat3.UserMessage
import app.di.ConversationEvent as ScreenEvent
import app.di.ParamValue
import chatui.ChatContentState
import conversationapi.ConversationServer
import input.InputController
import kotlin.coroutines.CoroutineContext
import kotlin.time.Clock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ConversationId
import model.FileUri

/** The chat's state holder: the conversation on screen and its exchanges. */
class ChatStore {
    val state = MutableStateFlow(ChatContentState())
}

/**
 * The chat controller: it opens, starts and creates conversations, sends messages and streams their answers into
 * [store], through the chat API. [input] holds the files attached to the message being written.
 */
class ChatSession(
    private val server: ConversationServer,
    private val scope: CoroutineScope,
    private val ioContext: CoroutineContext,
    val input: InputController,
) {
    val store = ChatStore()
    private val state get() = store.state
    private var inflight: Job? = null
    private var localIds = 0

    /** Shows the conversation [id], loading its exchanges unless they are shown already and no reload is forced. */
    suspend fun openConversation(id: ConversationId, forceReload: Boolean, resetInput: Boolean) {
        val current = state.value
        if (!forceReload && current.conversationId == id && current.items.isNotEmpty()) return
        cancelInflightMessage()
        state.value = ChatContentState(conversationId = id, isLoading = true)
        val responses = try {
            withContext(ioContext) { server.loadResponses(id.value) }
        } catch (e: ConversationServer.ConversationApiException) {
            state.value = ChatContentState(error = e.message)
            return
        }
        state.update { it.copy(isLoading = false, items = exchanges(responses)) }
    }

    /** Opens [uuid], or with none a new chat. */
    suspend fun startConversation(uuid: ConversationId?, forceNew: Boolean) {
        if (uuid != null) openConversation(uuid, forceReload = forceNew, resetInput = true) else createChat(forceNew)
    }

    /** An empty chat; one that is empty already stays unless [forceNew]. */
    suspend fun createChat(forceNew: Boolean) {
        val current = state.value
        if (!forceNew && current.conversationId == null && current.items.isEmpty()) return
        cancelInflightMessage()
        state.value = ChatContentState()
    }

    /** A picked item is sent as the next message. */
    suspend fun select(event: ScreenEvent.SelectItem) = send(event.item.value)

    suspend fun selectSuggestion(index: Int, item: ParamValue) = send(item.value)

    /** Stops the answer that streams, keeping what came of it. */
    fun cancelInflightMessage() {
        inflight?.cancel()
        inflight = null
        state.update { s -> s.copy(isStreaming = false, items = s.items.map { it.copy(response = it.response.copy(streaming = false)) }) }
    }

    /**
     * Sends [text] with its [attachments] after [parent] (by default the last answer) and streams the answer, then its
     * follow-up suggestions, into a new exchange. A failed send keeps the text on the exchange to send again; sent
     * again, the new exchange takes the place of one that got no answer.
     */
    fun send(text: String, parent: String? = lastAnswerId(), modelId: String? = null, mode: String? = null, attachments: List<FileUri> = emptyList()): Job {
        var key = "local-${++localIds}"
        val exchange = ChatMessage(
            content = ChatMessageContent(text = "", requestId = key),
            response = RichTextStyle(prompt = text, parentResponseId = parent ?: "", streaming = true, createdAt = Clock.System.now()),
            userMessage = UserMessage(parentResponseId = parent, message = text),
            sources = MessageSources(),
        )
        state.update { s ->
            s.copy(items = s.items.filterNot { it.retryMessage?.text == text && it.response.message.isEmpty() } + exchange, isStreaming = true, error = null, followUpSuggestions = emptySet())
        }
        // The exchange is found by its request id, which the server's id replaces once the send has started.
        fun replace(transform: (ChatMessage) -> ChatMessage) {
            state.update { s -> s.copy(items = s.items.map { if (it.content.requestId == key) transform(it) else it }) }
        }
        return scope.launch {
            try {
                server.send(state.value.conversationId?.value, text, parent, modelId, mode, attachments.map { it.value }).flowOn(ioContext).collect { event ->
                    when (event) {
                        is ConversationServer.Started -> {
                            state.update { it.copy(conversationId = ConversationId(event.conversationId)) }
                            replace {
                                it.copy(
                                    content = it.content.copy(requestId = event.userResponseId, responseId = event.responseId),
                                    response = it.response.copy(responseId = event.responseId),
                                    userMessage = it.userMessage?.copy(id = event.userResponseId),
                                )
                            }
                            key = event.userResponseId
                        }
                        is ConversationServer.Token -> replace {
                            val answer = it.response.message + event.text
                            it.copy(content = it.content.copy(text = answer), response = it.response.copy(message = answer))
                        }
                        is ConversationServer.FollowUps -> state.update { it.copy(followUpSuggestions = event.suggestions.toSet()) }
                    }
                }
                replace { it.copy(response = it.response.copy(streaming = false)) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                replace { it.copy(response = it.response.copy(streaming = false), retryMessage = RetryMessage(text, OutgoingStatus.FAILED)) }
                state.update { it.copy(error = e.message) }
            } finally {
                state.update { s -> s.copy(isStreaming = s.items.any { it.response.streaming }) }
            }
        }.also { inflight = it }
    }

    private fun lastAnswerId() = state.value.items.lastOrNull { it.response.responseId.isNotEmpty() }?.response?.responseId

    /** The exchanges of a loaded conversation: each user turn with the answer that follows it. */
    private fun exchanges(responses: List<ConversationServer.Response>): List<ChatMessage> =
        responses.filter { it.sender == "assistant" }.map { answer ->
            val user = responses.firstOrNull { it.responseId == answer.parentResponseId }
            ChatMessage(
                content = ChatMessageContent(text = answer.message, requestId = user?.responseId, responseId = answer.responseId),
                response = RichTextStyle(answer.responseId, answer.message, user?.parentResponseId ?: "", user?.message ?: ""),
                userMessage = user?.let { UserMessage(it.responseId, it.parentResponseId, it.message) },
                sources = MessageSources(),
            )
        }
}
