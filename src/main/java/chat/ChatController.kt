package chat

import app.di.SheetController
import chatui.ChatUiState
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.StateFlow
import panel.PanelState
import prompt.ValueHolder

/** The chat's input as the prompts drive it (the conversation screen): each action the user's choice makes. */
interface ChatController {
    fun handle(action: ChatAction)

    /** The prompt panel the prompts show on. */
    fun source(): SheetController

    /** What the chat screen shows: where it is. */
    fun uiState(): Value<ChatUiState>

    /** The prompt panel: shown (and whether the input is active) or hidden. */
    fun panelStates(): StateFlow<PanelState>
}

/** What the input is told to do. */
sealed interface ChatAction

/** A prompt of a section was chosen. */
class PromptSectionAction(val prompt: ValueHolder) : ChatAction

/** The input's text becomes [text]. */
class TextAction(val text: String) : ChatAction

/** A picker opens: the chat's own or the image backdrop's. */
class PickerAction(val kind: PickerKind) : ChatAction

/** Nothing more. */
data object ActionNone : ChatAction

enum class PickerKind { CHAT, BACKDROP }
