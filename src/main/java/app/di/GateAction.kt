package app.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import modelselector.ModelSelectorEvent
import modelselector.ModelSelectorState
import promo.PromoState

/** The conversation screen as its content and the root see it (ConversationComponent). */
interface GateAction : component.ScreenComponent, chat.ChatController {
    val promoState: StateFlow<PromoState>
    val modelSelectorState: StateFlow<ModelSelectorState>
    val stack: Value<ChildStack<ConversationConfig, Child>>
    val voiceComponent: app.voice.VoiceModeViewModel
    val effects: Flow<ConversationEffect>
    val state: StateFlow<ConversationState>
    val pendingShare: StateFlow<SharedContent?>

    /** The consent and permission gate sheet, while it shows, and what closes it. */
    val gate: StateFlow<GateActionContinuePressed?>
    val controller: SheetController

    fun onNewConversation()
    fun resetState()
    fun setActive(active: Boolean)
    fun clearError()
    fun handleEvent(event: ConversationEvent)
    fun handleModelSelectorEvent(event: ModelSelectorEvent)
    fun selectItem(index: Int, item: ParamValue)
    fun onEvent(event: GateEvent)
    fun onNavigationEvent(target: app.navigation.NavigationTarget)

    sealed interface Child {
        /** The chat, in its own component context. */
        class Chat(val componentContext: ComponentContext) : Child
    }
}

