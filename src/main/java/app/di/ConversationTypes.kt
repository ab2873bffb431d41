package app.di

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable
import model.Attachment
import model.ConversationId
import model.FileUri
import routing.EntryPoint

/** The conversation's screens: only the chat. */
@Serializable
sealed interface ConversationConfig {
    @Serializable
    data object Chat : ConversationConfig
}

/** What the conversation screen is told once. */
sealed interface ConversationEffect {
    data object OpenCamera : ConversationEffect

    /** The system's request for [permission]. */
    data class RequestPermission(val permission: String) : ConversationEffect

    /** The app's page in the system settings. */
    data object OpenAppSettings : ConversationEffect
}

/** What the conversation screen starts with: the conversation to open, a query from a link, a model by short id, and content shared into the app. */
class ConversationParams(
    val initialConversationId: ConversationId? = null,
    val queryDeepLink: QueryDeepLink? = null,
    val modelShortId: String? = null,
    val pendingShare: StateFlow<SharedContent?> = MutableStateFlow(null),
)

/** A query that a launch link asks. */
class QueryDeepLink(val query: String)

/** Content shared into the app from another one. */
data class SharedContent(val text: String?, val uris: List<String> = emptyList())

/** A picked item: its label and the text it sends. */
@Serializable
data class ParamValue(val label: String, val value: String)

/** What the conversation screen shows of the message being written, saved with the component. */
@Serializable
data class ConversationState(
    val inputText: String = "",
    val isInputActive: Boolean = false,
    val wasInputActive: Boolean = false,
    val attachments: Set<Attachment> = emptySet(),
    val isPanelOpen: Boolean = false,
    val isAttachmentMenuEnabled: Boolean = false,
    val pendingInput: String? = null,
) {
    companion object {
        fun from(params: ConversationParams) = ConversationState()
    }
}

/** What the user does on the conversation screen. */
sealed interface ConversationEvent {
    data object Back : ConversationEvent
    data object NewChat : ConversationEvent
    data object OpenToolbar : ConversationEvent
    data class SelectItem(val item: ParamValue) : ConversationEvent
    data object StopGeneration : ConversationEvent
    data class InputFocusChanged(val isFocused: Boolean) : ConversationEvent
    data class TextChanged(val text: String) : ConversationEvent
    data class AttachFiles(val uris: Set<FileUri>) : ConversationEvent
    data class RemoveAttachment(val uri: FileUri) : ConversationEvent
    data object OpenAttachments : ConversationEvent
    data class SuggestionClicked(val suggestion: PromptSuggestion) : ConversationEvent
    data object ShowPanel : ConversationEvent
    data object HidePanel : ConversationEvent
    data object OpenSettings : ConversationEvent
    data object OpenHistory : ConversationEvent
}

/** A prompt suggested on the home screen, and its kind. */
data class PromptSuggestion(val text: String, val type: SuggestionType)

enum class SuggestionType { Starter, Trending }

/** Where the conversation screen takes the user. */
interface ConversationNavigator {
    fun onBack()
    fun onOpenEntryPoint(entryPoint: EntryPoint)
    fun onOpenSettings()
    fun onOpenHistory()
    fun onNavigate(route: String)
}

/** An action the conversation queues after a change of account or team. */
class QueuedAction(val action: Any, val delayMillis: Long)

/** How a queued action joins the queue: 2 replaces one of its kind that waits. */
class QueuePolicy(val mode: Int)

/** The user's team changed. */
data object TeamChanged

/** Actions queued for the conversation to carry out, in order. */
class ActionQueue {
    private val current = MutableStateFlow<List<QueuedAction>>(emptyList())
    val actions: StateFlow<List<QueuedAction>> = current

    /** Policy 2 replaces a waiting action of the same kind; any other policy adds [action] after the others. */
    fun enqueue(action: QueuedAction, policy: QueuePolicy) {
        val kept = if (policy.mode == 2) current.value.filter { it.action != action.action } else current.value
        current.value = kept + action
    }
}
