/*
 * Runs a conversation screen by turning UI events, chat actions, model-selector events and
 * gate-sheet events into three things: updates of one saveable ConversationState flow, calls on a
 * lazily fetched ChatSession, and one-shot effects sent through a channel. On construction it does
 * three things: it opens or restores a conversation, applies a query deep link once per saved
 * state, and keeps the state's attachments in step with the input controller. The lifecycle and
 * voice mode's open and close callbacks pair resetState with clearError to park and restore input
 * activity. A gate sheet moves a permission request from consent to the permission prompt, and a
 * camera grant becomes an OpenCamera effect.
 */
package app.di

import account.CredentialsRepository
import account.isSignedIn
import agegate.AgeGatingRepository
import grok.analytics.Analytics
import analytics.AnalyticsEvent
import grok.analytics.BooleanFlagKey
import analytics.ConfigKey
import analytics.FlagsConfig
import analytics.track
import android.content.Context
import app.camera2.CameraPermissionViewModel
import chat.ActionNone
import chat.BackdropDestination
import chat.ChatDestination
import chatui.ChatScreen
import chatui.ChatUiState
import com.arkivanov.decompose.value.MutableValue
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import panel.HiddenPanelState
import panel.PanelState
import panel.ShownPanelState
import chat.ChatAction
import chat.ChatRepository
import chat.PickerAction
import chat.PickerKind
import chat.PromptSectionAction
import chat.TextAction
import chat.ChatSession
import app.ui.support.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.popToFirst
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.statekeeper.saveable
import dispatch.ClipboardManagers
import dispatch.LogLevel
import input.InputController
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import model.Attachment
import model.ConversationId
import modelselector.ModelSelectorController
import modelselector.ModelSelectorEvent
import modelselector.ModelSelectorState
import promo.PromoComponent
import promo.PromoDependencies
import promo.PromoState
import routing.EntryPoint
import sidebar.SidebarState
import grok.analytics.SettingsApi
import upload.UploadManager
import util.collectIn
import util.launchAction
import app.voice.ConnectionState
import voice.VoiceCallbacks
import app.voice.VoiceModeDependencies
import app.voice.VoiceModeViewModel
import ai.x.grok.R
import androidx.compose.runtime.mutableStateOf
import app.ui.util.FocusComposeUtils
import chat.ChipMode
import chat.ComponentUiState
import chat.MessageDialog
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.essenty.backhandler.BackCallback
import component.ScreenComponent
import conversation.ConversationChat
import kotlinx.coroutines.flow.distinctUntilChanged
import pages.ChildPagesState
import selector.ModelState

class ConversationComponent(
    componentContext: ComponentContext,
    private val params: ConversationParams,
    private val navigator: ConversationNavigator,
    private val modelSelectorController: Provider<ModelSelectorController>,
    private val ageGatingRepository: AgeGatingRepository,
    private val chatController: Provider<ChatSession>,
    private val inputController: Provider<InputController>,
    private val uploadManager: UploadManager,
    private val chatRepository: ChatRepository,
    private val flagsConfig: FlagsConfig,
    private val analytics: Analytics,
    private val credentialsRepository: CredentialsRepository,
    private val settingsApi: SettingsApi,
    cameraPermissionControllerProvider: Provider<CameraPermissionViewModel>,
    mainContext: CoroutineContext,
    private val context: Context,
    voiceDependencies: VoiceModeDependencies,
    promoDependencies: PromoDependencies,
) : GateAction, conversation.ConversationComponent, ComponentContext by componentContext {
    /**
     * Coroutines launched here run on mainContext and end with the component's lifecycle.
     */
    private val scope = coroutineScope(mainContext)
    private val stackNavigation = StackNavigation<ConversationConfig>()
    /**
     * Fetched from the provider on first access, and every later access reuses that one session.
     */
    private val chat: ChatSession by lazy { chatController.get() }
    /**
     * Saved under key "state" with its current value. On recreation the saved value seeds the
     * flow; otherwise ConversationState.from(params) does.
     */
    private val _state: MutableStateFlow<ConversationState> by saveable(
        serializer = ConversationState.serializer(),
        state = { it.value },
        key = "state",
    ) { savedState -> MutableStateFlow(savedState ?: ConversationState.from(params)) }

    /**
     * Built once at construction from the promo providers, and only the PromoComponent's state
     * flow is kept.
     */
    override val promoState: StateFlow<PromoState> = promoDependencies.providers.let { providers ->
        PromoComponent(
            componentContext,
            providers.modelRepository.get(),
            providers.credentialsRepository.get(),
            providers.flagsConfig.get(),
            providers.mainContext.get(),
        ).state
    }
    override val modelSelectorState: StateFlow<ModelSelectorState> = modelSelectorController.get().state
    /**
     * Starts on Chat and handles the system back button by popping. child builds a Chat child for
     * any config.
     */
    override val stack: Value<ChildStack<ConversationConfig, GateAction.Child>> = childStack(
        source = stackNavigation,
        serializer = ConversationConfig.serializer(),
        initialConfiguration = ConversationConfig.Chat,
        handleBackButton = true,
        childFactory = ::child,
    )
    /**
     * Channel() has the default rendezvous capacity, so each send suspends until a collector takes
     * the effect, and each effect reaches only one collector.
     */
    private val effectChannel: Channel<ConversationEffect> by lazy { Channel() }

    // Kept in the instance keeper so the controller survives configuration changes
    private val cameraPermissionController: CameraPermissionViewModel = componentContext.instanceKeeper.let { keeper ->
        var controller = keeper.get("cameraPermissionController")
        // A first creation stores the provider's instance under the same key it is looked up by,
        // so a recreated component gets the stored one back.
        if (controller == null) {
            controller = cameraPermissionControllerProvider.get()
            keeper.put("cameraPermissionController", controller)
        }
        // The cast throws if the stored value is not a CameraPermissionViewModel.
        controller as CameraPermissionViewModel
    }

    /** The conversation as its frame (FocusComposeUtils.showScaffoldComponent) draws it: its top bar in the default tint. */
    private val frameChat = ConversationChat(ComponentUiState(mode = ChipMode.Default))

    /** Whether voice mode shows over the chat; its callbacks open and close it, and Back then closes it as End does. */
    val voiceOpen = mutableStateOf<Any?>(false)
    /**
     * Starts disabled, so Back goes to the stack until voice mode opens and enables it.
     */
    private val voiceBack = BackCallback(isEnabled = false) { voiceComponent.close() }

    /**
     * Opening voice mode parks the input state through resetState, and closing restores it through
     * clearError. A started conversation is opened here, a new chat is created without forcing,
     * and a dismissal goes back through the navigator.
     */
    override val voiceComponent: VoiceModeViewModel = voiceDependencies.let { providers ->
        VoiceModeViewModel(
            componentContext = componentContext.childContext(key = "VoiceComponent"),
            permissionLauncher = VoiceCallbacks(
                onOpen = {
                    voiceOpen.value = true
                    voiceBack.isEnabled = true
                    resetState()
                },
                onClose = {
                    voiceOpen.value = false
                    voiceBack.isEnabled = false
                    clearError()
                },
                onConversationStarted = { conversationId -> conversationId?.let { openConversation(it) } },
                onNewChat = { createNewChat(forceNew = false) },
                onDismiss = { navigator.onBack() },
            ),
            voiceController = providers.voiceController.get(),
            ageGatingRepository = providers.ageGatingRepository.get(),
            credentialsRepository = providers.credentialsRepository.get(),
            permissions = providers.permissionRequester,
            voiceSettingsRepository = providers.voiceSettingsRepository.get(),
            coroutineContext = providers.mainContext,
        )
    }

    /**
     * Both flags are saved, so a recreated component neither reopens the initial conversation nor
     * re-applies the query deep link.
     */
    private var isInitialConversationIdHandled by saveable(serializer = Boolean.serializer(), init = { false })
    private var isQueryDeepLinkHandled by saveable(serializer = Boolean.serializer(), init = { false })

    init {
        // Closing the channel on destroy completes the effects flows of any collectors.
        componentContext.lifecycle.doOnDestroy { effectChannel.close() }
        // Resume restores the input activity that the pause-time resetState parked.
        componentContext.lifecycle.doOnResume { clearError() }
        componentContext.lifecycle.doOnPause { resetState() }
        backHandler.register(voiceBack)
        // The chat's error shows as the frame's message dialog.
        chat.store.state.map { it.error }.distinctUntilChanged().collectIn(scope) { error ->
            error?.let { frameChat.dialogHost.show(MessageDialog(it)) }
        }

        val initialConversationId = params.initialConversationId
        // The flag is set before opening, so the initial id is consumed once per saved state. With
        // no id, or after recreation, the else branch restores the session's conversation and
        // keeps its input (resetInput = false).
        if (initialConversationId != null && !isInitialConversationIdHandled) {
            isInitialConversationIdHandled = true
            openConversation(initialConversationId)
        } else {
            // Restore the conversation the chat session is already showing
            val currentConversationId = chat.store.state.value.conversationId
            if (currentConversationId != null) {
                openConversation(currentConversationId, resetInput = false)
            }
        }

        val queryDeepLink = params.queryDeepLink
        // The query is written into inputText inside a launched coroutine, at most once per saved
        // state.
        if (queryDeepLink != null && !isQueryDeepLinkHandled) {
            isQueryDeepLinkHandled = true
            scope.launch { _state.update { it.copy(inputText = queryDeepLink.query) } }
        }

        // The bar shows the files the input holds (restored ones join it): a send or a clear of the input empties it.
        _state.value.attachments.forEach { inputController.get().addAttachment(it.fileUri) }
        // Each emission drops the state attachments whose fileUri the controller no longer holds.
        // For example, state {a, b} with controller files [a] leaves {a}.
        inputController.get().attachments.collectIn(scope) { files ->
            _state.update { state -> state.copy(attachments = state.attachments.filter { it.fileUri in files }.toSet()) }
        }
        // Only a grant produces an OpenCamera effect; the gate sheet closes on it, and a denial shows on it.
        cameraPermissionController.results.collectIn(scope) { granted ->
            _gate.update { gate -> if (granted) null else gate?.copy(step = GateStep.Denied) }
            // The gate is updated before the send suspends, so the sheet is already closed when
            // the effect is received.
            if (granted) effectChannel.send(ConversationEffect.OpenCamera)
        }
        scope.launch {
            // The config value is used only if it is a Map; anything else yields an empty map, and
            // no model is selected.
            val modelIdsByShortId = withContext(mainContext) { shortIdToModelIdMap() }
            // A missing short id, or one with no entry in the map, leaves the current selection as
            // it is.
            params.modelShortId?.let { shortId -> modelIdsByShortId[shortId] }?.let { modelId ->
                modelSelectorController.get().selectModel(modelId.toString())
            }
        }
    }

    /** What ScreenBinding case 0 reads to make this conversation's chat panel and loader (their factories are not given yet). */
    val callbacks get() = navigator as ConversationCallbacks
    /**
     * Both factories are lateinit, so reading either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatPanelFactory: ChildFactory<app.ui.support.ChatPanel.Providers>
    lateinit var conversationLoaderFactory: ChildFactory<app.conversation.ConversationLoader.Providers>

    fun modelState() = modelSelectorState

    fun repository() = this

    /**
     * Same as openConversation with forceReload false and resetInput true.
     */
    fun load(conversationId: ConversationId) = openConversation(conversationId)

    /**
     * Logs only through registry loggers whose level is at or below Debug, then opens in a
     * launched coroutine, so the call returns before the chat session has switched.
     */
    fun openConversation(conversationId: ConversationId, forceReload: Boolean = false, resetInput: Boolean = true) {
        ClipboardManagers.registry.values
            .filter { it.level() <= LogLevel.Debug }
            .forEach {
                it.log(tag = null, message = "Creating new chat with conversationId: $conversationId", throwable = null)
            }
        scope.launch { chat.openConversation(conversationId, forceReload, resetInput) }
    }

    private suspend fun shortIdToModelIdMap(): Map<*, *> =
        flagsConfig.getConfig(ConfigKey.SHORT_ID_TO_MODEL_ID_MAP).value as? Map<*, *> ?: emptyMap<Any?, Any?>()

    /**
     * Any voice session that is not Disconnected is stopped, and the input is cleared
     * synchronously, before the chat session starts the conversation in a coroutine.
     */
    fun startConversation(uuid: ConversationId?, forceNew: Boolean) {
        val voiceModeController = voiceComponent.getVoiceController()
        if (voiceModeController.state.value.connection != ConnectionState.Disconnected) {
            voiceModeController.stop()
        }
        inputController.get().clear()
        scope.launch { chat.startConversation(uuid, forceNew) }
    }

    /**
     * Each access wraps the same channel, so several collectors split the effects between them
     * instead of each receiving all of them.
     */
    override val effects: Flow<ConversationEffect>
        get() = effectChannel.receiveAsFlow()

    override fun onNewConversation() {
        // Popping to the first entry returns the stack to its initial Chat before the new chat is
        // created.
        stackNavigation.popToFirst()
        createNewChat(forceNew = true)
    }

    /**
     * forceNew goes straight to ChatSession.createChat. Voice mode's new-chat callback passes
     * false, and onNewConversation passes true.
     */
    fun createNewChat(forceNew: Boolean) {
        ClipboardManagers.registry.values
            .filter { it.level() <= LogLevel.Debug }
            .forEach { it.log(tag = null, message = "Creating new chat", throwable = null) }
        scope.launch { chat.createChat(forceNew) }
    }

    /**
     * Set by resetState and cleared by clearError, this flag stops a repeated resetState from
     * overwriting wasInputActive with false.
     */
    private var isInputStateRemembered = false

    // Remembers whether the input was active and deactivates it
    override fun resetState() {
        // copy reads the old isInputActive, e.g. active true becomes (false, true). A second call
        // before clearError keeps the earlier value.
        if (isInputStateRemembered) return
        isInputStateRemembered = true
        _state.update { it.copy(isInputActive = false, wasInputActive = it.isInputActive) }
    }

    override fun setActive(active: Boolean) {
        // handleActive is a suspend function, so it runs in a coroutine started on scope and the
        // state changes after this returns.
        scope.launchAction { handleActive(active) }
    }

    override val state: StateFlow<ConversationState>
        get() = _state

    override val pendingShare: StateFlow<SharedContent?>
        get() = params.pendingShare

    // Restores the input state remembered by resetState
    override fun clearError() {
        // Clearing the flag lets the next resetState remember afresh. For example, (false, true)
        // becomes (true, true).
        isInputStateRemembered = false
        _state.update { it.copy(isInputActive = it.wasInputActive) }
    }

    override fun handleEvent(event: ConversationEvent) {
        when (event) {
            is ConversationEvent.Back -> navigator.onBack()
            is ConversationEvent.NewChat -> startConversation(uuid = null, forceNew = true)
            is ConversationEvent.OpenToolbar -> navigator.onOpenEntryPoint(EntryPoint.Toolbar)
            is ConversationEvent.SelectItem -> scope.launch { chat.select(event) }
            // The input is cleared before the in-flight message is cancelled.
            ConversationEvent.StopGeneration -> {
                inputController.get().clear()
                chat.cancelInflightMessage()
            }
            is ConversationEvent.InputFocusChanged -> _state.update { it.copy(isInputActive = event.isFocused) }
            is ConversationEvent.TextChanged -> _state.update { it.copy(inputText = event.text) }
            is ConversationEvent.AttachFiles -> _state.update { state ->
                event.uris.forEach { uri -> inputController.get().addAttachment(uri) }
                // Each uri becomes an Attachment with source "input", and these are merged into
                // the existing set, so equal Attachments are not duplicated.
                val added = event.uris.map { uri -> Attachment(path = uri.value, source = "input") }.toSet()
                state.copy(attachments = state.attachments + added)
            }
            is ConversationEvent.RemoveAttachment -> _state.update { state ->
                inputController.get().remove(event.uri)
                // Removes every attachment with that fileUri from state, after the input
                // controller has been told to remove it.
                state.copy(attachments = state.attachments.filter { it.fileUri != event.uri }.toSet())
            }
            ConversationEvent.OpenAttachments -> navigator.onOpenEntryPoint(EntryPoint.Attachment)
            is ConversationEvent.SuggestionClicked -> analytics.track(
                AnalyticsEvent.HOME_PROMPT_SUGGESTION_CLICKED,
                "type" to event.suggestion.type.name,
            )
            // Only the flag changes here; panelStates derives the shown or hidden panel from it.
            ConversationEvent.ShowPanel -> _state.update { it.copy(isPanelOpen = true) }
            ConversationEvent.HidePanel -> _state.update { it.copy(isPanelOpen = false) }
            ConversationEvent.OpenSettings -> navigator.onOpenSettings()
            is ConversationEvent.OpenHistory -> navigator.onOpenHistory()
        }
    }

    override fun handleModelSelectorEvent(event: ModelSelectorEvent) {
        modelSelectorController.get().apply {
            when (event) {
                is ModelSelectorEvent.Open -> show(flag = true)
                is ModelSelectorEvent.Close -> show(flag = false)
                is ModelSelectorEvent.Select -> select(event)
                is ModelSelectorEvent.Toggle -> navigator.onNavigate("modelSelector" + event.id)
                is ModelSelectorEvent.Reset -> reset()
            }
            // Every event except Open ends with the selector hidden. For example, Select and Reset
            // also close it, and Close calls show(false) a second time.
            if (event !is ModelSelectorEvent.Open) show(flag = false)
        }
    }

    /**
     * Dismissing this sheet goes through HidePanel, so isPanelOpen is cleared in state.
     */
    private val panel = SheetController { handleEvent(ConversationEvent.HidePanel) }

    override fun source(): SheetController = panel

    /** The picker a prompt opened, as the chat's destination: the chat's own or the image backdrop. */
    private val _uiState = MutableValue(ChatUiState(ChatScreen(ChatDestination)))

    override fun uiState(): Value<ChatUiState> = _uiState

    /**
     * Started eagerly with HiddenPanelState, so a value exists before any collector. An open panel
     * carries isInputActive; for example, an open panel with active input gives
     * ShownPanelState(true).
     */
    private val panelStates = _state.map { if (it.isPanelOpen) ShownPanelState(it.isInputActive) else HiddenPanelState }
        .stateIn(scope, SharingStarted.Eagerly, HiddenPanelState)

    override fun panelStates(): StateFlow<PanelState> = panelStates

    override fun handle(action: ChatAction) {
        when (action) {
            is PromptSectionAction ->
                handleEvent(ConversationEvent.SuggestionClicked(PromptSuggestion(action.prompt.label, action.prompt.section)))
            is TextAction -> handleEvent(ConversationEvent.TextChanged(action.text))
            is PickerAction -> {
                // BACKDROP selects BackdropDestination, and any other kind sets ChatDestination
                // again.
                _uiState.value = ChatUiState(ChatScreen(if (action.kind == PickerKind.BACKDROP) BackdropDestination else ChatDestination))
                // The image backdrop is the image feed, which the conversation's area opens over it.
                if (action.kind == PickerKind.BACKDROP) callbacks.onOpenFeed()
            }
            ActionNone -> Unit
        }
    }

    /** The answer to the camera permission request: a grant opens the camera. */
    fun onCameraPermissionResult(granted: Boolean) = cameraPermissionController.onPermissionResult(granted)

    /**
     * Null while no gate sheet shows; otherwise it holds the request and its current step.
     */
    private val _gate = MutableStateFlow<GateActionContinuePressed?>(null)
    override val gate: StateFlow<GateActionContinuePressed?> get() = _gate
    /**
     * Dismissing the sheet closes the gate without adding the request to declined, so the same
     * request can open the gate again.
     */
    override val controller = SheetController { _gate.value = null }
    /**
     * Held in memory only, not saved, so a recreated component starts with an empty set.
     */
    private val declined = mutableSetOf<GateActionPermissionRequest>()

    /** Shows the gate sheet for [request], unless its consent was refused on this screen. */
    fun openGate(request: GateActionPermissionRequest) {
        // A declined request is ignored. Any other request replaces whatever gate is showing with
        // a fresh Consent step.
        if (request !in declined) _gate.value = GateActionContinuePressed(request, GateStep.Consent)
    }

    override fun onEvent(event: GateEvent) {
        // Events that arrive while no gate is open are dropped.
        val gate = _gate.value ?: return
        when (event) {
            // Accept and Retry both move to the Permission step, which lets a Denied gate be tried
            // again.
            GateActionAccept, GateActionRetry -> _gate.value = gate.copy(step = GateStep.Permission)
            GateActionDecline -> {
                // Remembering the request turns later openGate calls for it into no-ops.
                declined += gate.request
                _gate.value = null
            }
            // Unlike Decline, Skip closes the gate without remembering the request.
            GateActionSkip -> _gate.value = null
            is GateActionRequestPermission ->
                scope.launch { effectChannel.send(ConversationEffect.RequestPermission(event.request.permission)) }
        }
    }

    override fun onNavigationEvent(target: app.navigation.NavigationTarget) {
        // Whatever the target, the gate closes and an OpenAppSettings effect is sent.
        _gate.value = null
        scope.launch { effectChannel.send(ConversationEffect.OpenAppSettings) }
    }

    override fun selectItem(index: Int, item: ParamValue) {
        scope.launch { chat.selectSuggestion(index, item) }
    }

    /**
     * Sets isInputActive and wasInputActive together, so a later clearError keeps the same value,
     * and drops pendingInput. The attachment menu is enabled for a signed-in user and otherwise
     * follows the anonymous flag.
     */
    internal suspend fun handleActive(active: Boolean) {
        _state.update {
            it.copy(
                isAttachmentMenuEnabled = if (credentialsRepository.isSignedIn()) {
                    true
                } else {
                    flagsConfig.isEnabled(BooleanFlagKey.ANON_ATTACHMENT_MENU_ENABLED)
                },
                isInputActive = active,
                wasInputActive = active,
                pendingInput = null,
            )
        }
    }

    /**
     * Returns the same ConversationChat each time, whose dialog host shows the chat's errors.
     */
    override fun getChat() = frameChat

    /** The models to pick from (R.array.conversation_models), the picked one selected. */
    private val models = context.resources.getStringArray(R.array.conversation_models).toList()
    /**
     * The initial value uses the selector's current selection, so the flow is correct before its
     * first emission. The models list is read once, at construction.
     */
    private val modelFlow = modelSelectorState.map { ModelState(models, it.selectedModelId) }
        .stateIn(scope, SharingStarted.Eagerly, ModelState(models, modelSelectorState.value.selectedModelId))

    override fun getModelFlow(): StateFlow<ModelState?> = modelFlow

    /** A picked model's id, or a selector event. */
    override fun onGrokModelEvent(event: Any?) =
        handleModelSelectorEvent(event as? ModelSelectorEvent ?: ModelSelectorEvent.Select(event.toString()))

    /** The chat that the Chat child shows, the frame's one page; the screen that holds both sets it. */
    var chatPage: ScreenComponent? = null
    /**
     * Navigation for the single-page pager, which onPageSelected selects through.
     */
    private val pagesNavigation = PagesNavigation<Any>()

    @Suppress("UNCHECKED_CAST")
    private val chatPages: ChildPagesState by lazy {
        // Built on the first getPages call with one Chat page at index 0. Its page factory reads
        // chatPage when it runs, so chatPage needs to be set by then.
        FocusComposeUtils.createDefaultChildPages(
            this, pagesNavigation as navigation.PagesNavigation, ConversationConfig.serializer(),
            { Pages(listOf<Any>(ConversationConfig.Chat), 0) } as () -> Unit, { _: Any, _: Any -> chatPage }, 0,
        )
    }

    override fun getPages(): ChildPagesState = chatPages

    /**
     * The pages built above hold only index 0.
     */
    override fun onPageSelected(index: Int) = pagesNavigation.select(index)

    /** The title: the conversation's first message. */
    private val title = chat.store.state.map { it.items.firstOrNull()?.response?.prompt }.stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Null until the chat's first item has a response prompt.
     */
    override fun getTitle(): StateFlow<String?> = title

    /** The sidebar's team, and the actions queued after a switch of account or team. */
    val sidebarState = SidebarState()
    val actionQueue = ActionQueue()

    /** Switches to the account's team [teamId] (SwitchAccountCoroutine). */
    fun switchAccount(updateChatTitle: Boolean, teamId: String, persistTeamId: Boolean) =
        scope.launch(block = SwitchAccountCoroutine(this, updateChatTitle, teamId, persistTeamId))

    /**
     * Any config becomes a Chat child with the given component context.
     */
    private fun child(config: ConversationConfig, componentContext: ComponentContext): GateAction.Child =
        GateAction.Child.Chat(componentContext)

    companion object
}
