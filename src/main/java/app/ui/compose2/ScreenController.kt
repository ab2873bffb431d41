package app.ui.compose2

import app.bundles.CallbackBundle
import app.creation.CreationScreen
import app.di.ChildFactory
import app.di.ScreenBinding
import app.grok.feed.ChatController
import app.imagegen.ShowRequestController
import app.other.OtherScreen
import app.ui.support.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import javax.inject.Provider
import kotlinx.serialization.Serializable

/** What a screen controller shows: the creation screen, the chat controller or the other screen. */
@Serializable
sealed class ScreenRequest

@Serializable
data object ScreenCreateRequest : ScreenRequest()

@Serializable
data object ScreenBackRequest : ScreenRequest()

@Serializable
data object ScreenOtherRequest : ScreenRequest()

/** The children ScreenBinding case 1 makes for them. */
sealed class ScreenState

class ScreenCreatedState(val creation: CreationScreen) : ScreenState()

class ScreenBackState(val controller: ChatController) : ScreenState()

class ScreenOtherState(val other: OtherScreen) : ScreenState()

/** An action (kind [kind]) that the controller hands its creation screen. */
class ScreenControllerAction(val receiver: ScreenController, val kind: Int)

/** A callback (kind [kind]) that the controller hands its creation screen. */
class ScreenControllerCallback(val receiver: ScreenController, val kind: Int)

/** A screen controller: a stack that starts at the creation screen; ScreenBinding case 1 makes each child. */
class ScreenController(
    componentContext: ComponentContext,
    val bundle: CallbackBundle,
    val creationFactory: ChildFactory<CreationScreen.Providers>,
    val chatControllerFactory: ChildFactory<ChatController.Providers>,
    val otherScreenFactory: ChildFactory<OtherScreen.Providers>,
    vararg val parts: Any?,
) : ComponentContext by componentContext {
    val navigation = StackNavigation<ScreenRequest>()

    @Suppress("UNCHECKED_CAST")
    val stack: Value<ChildStack<ScreenRequest, ScreenState>> = childStack(
        source = navigation,
        serializer = ScreenRequest.serializer(),
        initialStack = { listOf(ScreenCreateRequest) },
        handleBackButton = true,
        childFactory = ScreenBinding(2, this, ScreenController::class.java, "createChild", ShowRequestController.CHILD_SIGNATURE, 0, 1)
            as (ScreenRequest, ComponentContext) -> ScreenState,
    )

    class Providers(
        val creationFactoryProvider: Provider<ChildFactory<CreationScreen.Providers>>,
        val chatControllerFactoryProvider: Provider<ChildFactory<ChatController.Providers>>,
        val otherScreenFactoryProvider: Provider<ChildFactory<OtherScreen.Providers>>,
        val eventTrackerProvider: Provider<*>,
        val featureFlagsProvider: Provider<*>,
    )
}
