package app.di

import app.conversation.ConversationLoader
import app.subscriptions.PinHandle
import app.ui.binder.ViewBinderState
import app.ui.support.ChatPanel
import conversation.ConversationId
import account.CredentialsRepository
import agegate.AgeGatingRepository
import analytics.FlagsConfig
import android.content.Context
import app.camera2.CameraPermissionViewModel
import app.voice.VoiceModeDependencies
import chat.ChatRepository
import chat.ChatSession
import grok.analytics.Analytics
import grok.analytics.SettingsApi
import input.InputController
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import modelselector.ModelSelectorController
import promo.PromoDependencies
import upload.UploadManager
import kotlinx.coroutines.flow.StateFlow

/** A child component's factory: the providers of its parts ([delegate]). */
class ChildFactory<D>(@JvmField val delegate: D)

/** A conversation's parameters as ScreenBinding case 2 gives them: the conversation to open, a query to ask, the shared content. */
fun ConversationArgs(query: String?, attachment: String?, stateSource: StateFlow<SharedContent?>) =
    ConversationParams(query?.let(::ConversationId), attachment?.let(::QueryDeepLink), pendingShare = stateSource)

/**
 * A conversation's callbacks from its screen controller (ScreenBinding case 2), by slot: the feed to [first], back goes
 * through the controller ([fifth]), a route to [second], an entry point to [fourth], the history, the settings and the profile to
 * [third] (the dispatcher opens the screen it is handed).
 */
class ConversationCallbacks(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
) : ConversationNavigator {
    override fun onBack() = (fifth as () -> Unit)()

    override fun onOpenEntryPoint(entryPoint: routing.EntryPoint) = (fourth as (Any?) -> Unit)(entryPoint)

    override fun onOpenSettings() = (third as (Any?) -> Unit)(navigation.SettingsScreen)

    override fun onOpenHistory() = (third as (Any?) -> Unit)(navigation.HistoryScreen)

    /** The promo's sign-in: the login screen on top. */
    fun onSignIn() = (third as (Any?) -> Unit)(navigation.LoginScreen())

    /** The top bar menu's Profile: the profile screen on top. */
    fun onOpenProfile() = (third as (Any?) -> Unit)(navigation.ProfileScreen)

    override fun onNavigate(route: String) = (second as (Any?) -> Unit)(route)

    /** Opens the image feed in the conversation's area ([first], the feed slot). */
    fun onOpenFeed() = (first as () -> Unit)()
}

/** The requests of a conversation's children (ScreenBinding case 0): the chat panel and the conversation loader. */
sealed class ScrollState

data object ConversationModule : ScrollState()

data object ChatStateStore : ScrollState()

/** A conversation's children (ScreenBinding case 0). */
sealed class ConversationChild

class ChatResult(val panel: ChatPanel) : ConversationChild()

class ConversationResult(val loader: ConversationLoader) : ConversationChild()

/** Finds the nearest ancestor that supplies a pinnable container (kind 24, ScreenBinding case 7); the visit stops there. */
class TraversalAction(val kind: Int, private val handle: Ref.ObjectRef<PinHandle?>, val receiver: ViewBinderState) : (ViewBinderState) -> Boolean {
    override fun invoke(node: ViewBinderState): Boolean {
        handle.element = node.pinnable
        return handle.element == null
    }
}

/**
 * The parts of a conversation (ScreenBinding case 2's factory): named as that case reads them, typed as
 * [ConversationComponent] takes them, in its order.
 */
class ConversationComponentProviders(
    val modelSelectorController: Provider<ModelSelectorController>,
    val navigatorProvider: Provider<AgeGatingRepository>,
    val chatController: Provider<ChatSession>,
    val inputController: Provider<InputController>,
    val chatPanelFactoryProvider: Provider<UploadManager>,
    val conversationLoaderFactoryProvider: Provider<ChatRepository>,
    val preferencesProvider: Provider<FlagsConfig>,
    val featureFlagsProvider: Provider<Analytics>,
    val eventTrackerProvider: Provider<CredentialsRepository>,
    val archiveProvider: Provider<SettingsApi>,
    val cameraPermissionControllerProvider: Provider<CameraPermissionViewModel>,
    val workContextProvider: Provider<CoroutineContext>,
    val contextProvider: Provider<Context>,
    val backStackProvider: Provider<VoiceModeDependencies>,
    val cameraProvider: Provider<PromoDependencies>,
)
