package app.imagegen

import app.bundles.CallbackBundle
import app.di.ChildFactory
import app.di.ScreenBinding
import app.grok.ui2.ScreenControllerSub
import app.grok.ui2.ScreenRequestSecond
import app.requests.RequestEvents
import app.ui.compose2.ScreenController
import app.ui.support.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable

/** What a show-request controller shows: a conversation area (with the conversation and query to open) or the screen controller. */
@Serializable
sealed class ShowRequest

@Serializable
data class ShowRequestWithData(val query: String?, val attachment: String?, val requestData: String?) : ShowRequest()

@Serializable
data object ShowRequestDefault : ShowRequest()

/** The children ScreenBinding case 6 makes for them. */
sealed class ShowRequestChild

class ShowRequestState(val controller: ScreenControllerSub) : ShowRequestChild()

class ShowRequestResult(val controller: ScreenController) : ShowRequestChild()

/** A callback of kind [kind] that the controller hands its children: kind 2, a conversation's feed slot, opens the feed in its area. */
class ImageGenCallback(val receiver: ShowRequestController, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) (receiver.stack.value.active.instance as? ShowRequestState)?.controller?.navigation?.pushNew(ScreenRequestSecond)
    }
}

/** Shows the screens that show requests ask for, in a stack that starts at [initial]; ScreenBinding case 6 makes each. */
class ShowRequestController(
    componentContext: ComponentContext,
    val bundle: CallbackBundle,
    val requestCoordinator: RequestEvents,
    val screenControllerSubFactory: ChildFactory<ScreenControllerSub.Providers>,
    val screenControllerFactory: ChildFactory<ScreenController.Providers>,
    initial: ShowRequest,
) : ComponentContext by componentContext {
    val navigation = StackNavigation<ShowRequest>()

    @Suppress("UNCHECKED_CAST")
    val stack: Value<ChildStack<ShowRequest, ShowRequestChild>> = childStack(
        source = navigation,
        serializer = ShowRequest.serializer(),
        initialStack = { listOf(initial) },
        handleBackButton = true,
        childFactory = ScreenBinding(2, this, ShowRequestController::class.java, "createChild", CHILD_SIGNATURE, 0, 6)
            as (ShowRequest, ComponentContext) -> ShowRequestChild,
    )

    companion object {
        /** The descriptor of the child factories that ScreenBinding stands for. */
        const val CHILD_SIGNATURE = "createChild(Ljava/lang/Object;Lcom/arkivanov/decompose/ComponentContext;)Ljava/lang/Object;"
    }
}
