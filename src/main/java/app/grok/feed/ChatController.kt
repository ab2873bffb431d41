/*
 * Builds a chat controller's navigation stack. Serializable requests name its screens, and a child
 * factory turns each request into a state that holds one component. The stack starts at
 * ChatBackRequest and handles the back button. ChatControllerCallback pushes one of four other
 * requests, chosen by index. Providers bundles the providers of the five child factories.
 */
package app.grok.feed

import app.backstack.CallbackSet
import app.detail.DetailComponent
import app.di.ChildFactory
import app.di.ScreenBinding
import app.export.ExportComponent
import app.grok.recentlydeleted.RecentlyDeletedModule
import app.imagegen.ShowRequestController
import app.listing.ListingComponent
import app.search.SearchComponent
import app.sharing.SharingComponent
import app.ui.support.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import javax.inject.Provider
import kotlinx.serialization.Serializable

/** What a chat controller shows: the detail, the listing, the search (recently deleted), the sharing or the export. */
@Serializable
sealed class ChatRequest

/**
 * The only request in the initial stack. It is never pushed by a callback.
 */
@Serializable
data object ChatBackRequest : ChatRequest()

/**
 * Pushed by ChatControllerCallback kind 0.
 */
@Serializable
data object ChatTypeRequest : ChatRequest()

/**
 * Pushed by ChatControllerCallback kind 1.
 */
@Serializable
data object ChatDataRequest : ChatRequest()

/**
 * Pushed by ChatControllerCallback kind 2.
 */
@Serializable
data object ChatMediaRequest : ChatRequest()

/**
 * Pushed by ChatControllerCallback kind 3.
 */
@Serializable
data object ChatOtherRequest : ChatRequest()

/** The children ScreenBinding case 3 makes for them. */
sealed class ChatState

class ChatOtherState(val detail: DetailComponent) : ChatState()

class ChatTypeState(val listing: ListingComponent) : ChatState()

class ChatDataState(val search: SearchComponent) : ChatState()

class ChatMediaState(val sharing: SharingComponent) : ChatState()

class ChatMainState(val export: ExportComponent) : ChatState()

/** A callback (kind [kind]) that the controller hands its detail: it opens the listing, recently deleted, the sharing or the export. */
class ChatControllerCallback(val receiver: ChatController, val kind: Int) : () -> Unit {
    /**
     * kind indexes this list, so kind 2 pushes ChatMediaRequest, and any kind outside 0..3 throws
     * IndexOutOfBoundsException. pushNew does nothing when that request is already on top, so
     * repeated taps do not stack duplicates.
     */
    override fun invoke() = receiver.navigation.pushNew(listOf(ChatTypeRequest, ChatDataRequest, ChatMediaRequest, ChatOtherRequest)[kind])
}

/** A chat controller: a stack that starts at the detail; ScreenBinding case 3 makes each child. */
class ChatController(
    componentContext: ComponentContext,
    val callbacks: CallbackSet,
    val detailFactory: ChildFactory<DetailComponent.Providers>,
    val listingFactory: ChildFactory<ListingComponent.Providers>,
    val searchFactory: ChildFactory<RecentlyDeletedModule>,
    val sharingFactory: ChildFactory<SharingComponent.Providers>,
    val exportFactory: ChildFactory<ExportComponent.Providers>,
) : ComponentContext by componentContext {
    /**
     * Every push reaches the stack below through this navigation, including pushes from
     * ChatControllerCallback.
     */
    val navigation = StackNavigation<ChatRequest>()

    @Suppress("UNCHECKED_CAST")
    val stack: Value<ChildStack<ChatRequest, ChatState>> = childStack(
        source = navigation,
        serializer = ChatRequest.serializer(),
        initialStack = { listOf(ChatBackRequest) },
        handleBackButton = true,
        childFactory = ScreenBinding(2, this, ChatController::class.java, "createChild", ShowRequestController.CHILD_SIGNATURE, 0, 3)
            as (ChatRequest, ComponentContext) -> ChatState,
    )

    /**
     * Holds providers for the same five child factories the constructor takes directly.
     */
    class Providers(
        val detailFactoryProvider: Provider<ChildFactory<DetailComponent.Providers>>,
        val listingFactoryProvider: Provider<ChildFactory<ListingComponent.Providers>>,
        val searchFactoryProvider: Provider<ChildFactory<RecentlyDeletedModule>>,
        val sharingFactoryProvider: Provider<ChildFactory<SharingComponent.Providers>>,
        val exportFactoryProvider: Provider<ChildFactory<ExportComponent.Providers>>,
    )
}
