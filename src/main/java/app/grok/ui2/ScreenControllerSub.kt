package app.grok.ui2

import app.bundles.CallbackBundle
import app.di.ChildFactory
import app.di.ConversationComponent
import app.di.ConversationComponentProviders
import app.di.ScreenBinding
import app.di.SharedContent
import app.effects.ImageFeedComponent
import app.effects.ImageFeedComponentFactory
import app.imagegen.ShowRequestController
import app.ui.support.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.Value
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable

/** A conversation area's arguments: the shared content its conversations read, the conversation and query to open. */
class ScreenArgs(val stateSource: StateFlow<SharedContent?>, val query: String?, val hasData: Int, val attachment: String?)

/** What a conversation area shows: the conversation (with what to open in it) or the image feed. */
@Serializable
sealed class ScreenRequestBase

@Serializable
data class ScreenRequestFirst(val query: String?, val attachment: String?) : ScreenRequestBase()

@Serializable
data object ScreenRequestSecond : ScreenRequestBase()

/** The children ScreenBinding case 2 makes for them. */
sealed class ScreenResult

class ScreenResultFirst(val component: ConversationComponent) : ScreenResult()

class ScreenResultSecond(val feed: ImageFeedComponent) : ScreenResult()

/** Back from a child of [receiver] (kind 2 the feed's, 3 the conversation's). */
class ScreenSubCallback(val receiver: ScreenControllerSub, val kind: Int) : () -> Unit {
    override fun invoke() = receiver.onBack()
}

/**
 * A conversation area: a stack that starts at the conversation its arguments name, with the feed over it when the
 * request carried data (a shared item or a section); ScreenBinding case 2 makes each child. It also holds the type of screen it shows (0 until switched).
 */
class ScreenControllerSub(
    componentContext: ComponentContext,
    val args: ScreenArgs,
    val bundle: CallbackBundle,
    val conversationComponentFactory: ChildFactory<ConversationComponentProviders>,
    val imageFeedFactory: ImageFeedComponentFactory,
    vararg val parts: Any?,
) : ComponentContext by componentContext {
    val screenType = MutableStateFlow(0)

    val navigation = StackNavigation<ScreenRequestBase>()

    @Suppress("UNCHECKED_CAST")
    val stack: Value<ChildStack<ScreenRequestBase, ScreenResult>> = childStack(
        source = navigation,
        serializer = ScreenRequestBase.serializer(),
        initialStack = { listOfNotNull(ScreenRequestFirst(args.query, args.attachment), ScreenRequestSecond.takeIf { args.hasData == 1 }) },
        handleBackButton = true,
        childFactory = ScreenBinding(2, this, ScreenControllerSub::class.java, "createChild", ShowRequestController.CHILD_SIGNATURE, 0, 2)
            as (ScreenRequestBase, ComponentContext) -> ScreenResult,
    )

    /** Back pops this area's stack; from its first screen, the area is closed (the bundle's fifth callback). */
    fun onBack() {
        if (stack.value.backStack.isEmpty()) (bundle.fifth as () -> Unit)() else navigation.pop()
    }

    class Providers(
        val conversationComponentFactoryProvider: Provider<ChildFactory<ConversationComponentProviders>>,
        val imageFeedFactoryProvider: Provider<ImageFeedComponentFactory>,
        val workContextProvider: Provider<*>,
        val routerProvider: Provider<*>,
        val eventTrackerProvider: Provider<*>,
        val preferencesProvider: Provider<*>,
    )
}
