/*
 * Turns a pair of arguments into a result whose meaning depends on caseIndex, which is fixed when
 * the object is built. Cases 0, 1, 2, 3 and 6 test the runtime type of a request, gather callbacks
 * from the receiver's bundle or from wrappers around the receiver, take dependencies from the
 * receiver's factory providers, build one child component and wrap it in a result type. A request
 * of no expected type throws IllegalBranchException. Case 4 rewrites one key of a map held in a
 * MutableStateFlow, case 5 forwards to emit, and the default case reacts to a boolean flip on a
 * ViewBinderState by pinning, retargeting focus and emitting enter or exit interactions. Receiver,
 * p0 and p1 are cast without checks, so pairing a caseIndex with the wrong receiver fails with
 * ClassCastException.
 */
package app.di

import app.backstack.CallbackSet
import app.bindings.ComponentAction
import app.bundles.CallbackBundle
import app.callbacksets.ConversationLoaderCallbacks
import app.composition.ComposedCallback
import app.concurrency.Completion
import app.conversation.ConversationLoader
import app.coroutines.Launcher
import app.creation.ControllerAction
import app.creation.CreationScreen
import app.detail.DetailComponent
import app.dispatch.ActionDispatcher
import app.dispatch.DispatchReference
import app.dispatch.IndexedCallback
import app.errors.IllegalBranchException
import app.events.ControllerEventHandler
import app.events.StateReader
import app.export.ExportComponent
import app.feed.VideoGenerationRepository
import app.feedui.ImageFeedCallbacks
import app.flow.StateFlowHolder
import app.grok.feed.ChatBackRequest
import app.grok.feed.ChatController
import app.grok.feed.ChatControllerCallback
import app.grok.feed.ChatDataRequest
import app.grok.feed.ChatDataState
import app.grok.feed.ChatMainState
import app.grok.feed.ChatMediaRequest
import app.grok.feed.ChatMediaState
import app.grok.feed.ChatOtherRequest
import app.grok.feed.ChatOtherState
import app.grok.feed.ChatRequest
import app.grok.feed.ChatTypeRequest
import app.grok.feed.ChatTypeState
import app.grok.ui2.ScreenArgs
import app.grok.ui2.ScreenControllerSub
import app.grok.ui2.ScreenRequestBase
import app.grok.ui2.ScreenRequestFirst
import app.grok.ui2.ScreenRequestSecond
import app.grok.ui2.ScreenResultFirst
import app.grok.ui2.ScreenResultSecond
import app.grok.ui2.ScreenSubCallback
import app.handlers.ComponentHandler
import app.holders.ActionHolder
import app.ids.IdFormatter
import app.imageconfig.FeedConfig
import app.imagegen.ImageGenCallback
import app.imagegen.ShowRequest
import app.imagegen.ShowRequestController
import app.imagegen.ShowRequestDefault
import app.imagegen.ShowRequestResult
import app.imagegen.ShowRequestState
import app.imagegen.ShowRequestWithData
import app.input.InputState
import app.interaction.EnterEvent
import app.interaction.ExitEvent
import app.lambdas.IndexedWrapper
import app.listeners.DetailCallbacks
import app.listing.ListingComponent
import app.logging.LogLevel
import app.logging.LogRegistry
import app.navigation.NavigationAction
import app.navigation.NavigationHandler
import app.nodes.NodeUtils
import app.options.FeedOptions
import app.other.OtherScreen
import app.pairs.IndexedPair
import app.requests.RequestEvents
import app.search.SearchComponent
import app.sharing.SharingComponent
import app.subscriptions.PinHandle
import app.text.Strings
import app.ui.binder.ActivationJob
import app.ui.binder.ViewBinderState
import app.ui.callbacks.BooleanValue
import app.ui.callbacks.CallableValue
import app.ui.callbacks.MethodReferenceAction
import app.ui.compose2.ScreenBackRequest
import app.ui.compose2.ScreenBackState
import app.ui.compose2.ScreenController
import app.ui.compose2.ScreenControllerAction
import app.ui.compose2.ScreenControllerCallback
import app.ui.compose2.ScreenCreateRequest
import app.ui.compose2.ScreenCreatedState
import app.ui.compose2.ScreenOtherRequest
import app.ui.compose2.ScreenOtherState
import app.ui.compose2.ScreenRequest
import app.ui.support.ChatPanel
import app.ui.support.ComponentContext
import app.wiring.CreationCallbacks
import kotlin.jvm.internal.Ref

// Bound function reference whose body is chosen by caseIndex; most cases build the child component for a request.
class ScreenBinding(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {

    /**
     * The value of the when is what invoke returns. Component cases return their wrapper, case 4
     * and the default case return Unit, and case 5 returns whatever emit returns.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? = when (caseIndex) {
        // The receiver is a ConversationComponent. A ConversationModule request yields a ChatPanel
        // wrapped in ChatResult, and a ChatStateStore request yields a ConversationLoader wrapped
        // in ConversationResult.
        0 -> {
            val request = p0 as ScrollState
            val context = p1 as ComponentContext
            val receiver = receiver as ConversationComponent
            if (request is ConversationModule) {
                // The panel reads the receiver's model state through a reader and acts through a
                // holder bound to the receiver, so it works against that receiver's state.
                val reader = StateReader(receiver.modelState(), 1)
                val action = IndexedWrapper(7, reader)
                val holder = ActionHolder(ComponentAction(7, receiver))
                // Each dependency comes from its provider's get() at the moment the panel is
                // built. Whether this is a fresh or shared instance depends on the provider.
                val factory = receiver.chatPanelFactory.delegate
                val panel = ChatPanel(
                    context,
                    action,
                    holder,
                    factory.workContextProvider.get(),
                    factory.sessionStoreProvider.get(),
                    factory.eventTrackerProvider.get(),
                    factory.panelSettingsProvider.get(),
                )
                ChatResult(panel)
            } else {
                // Any request that is neither ConversationModule nor ChatStateStore ends here, so
                // a new request subtype needs its own branch above this check.
                if (request !is ChatStateStore) {
                    throw IllegalBranchException()
                }
                // The second slot of the receiver's callbacks must hold a NavigationHandler, or
                // this cast throws before any loader is built.
                val navigation = receiver.callbacks.second as NavigationHandler
                // The three ConversationCallback wrappers on the same receiver differ only by
                // index, in the order 2, 0, 1. The argument order must match the
                // ConversationLoaderCallbacks constructor, because swapping two wrappers would
                // route events to the wrong handler.
                val loaderCallbacks = ConversationLoaderCallbacks(
                    ConversationCallback(receiver, 2),
                    ConversationCallback(receiver, 0),
                    navigation,
                    ConversationCallback(receiver, 1),
                    ComponentHandler(1, receiver),
                )
                val factory = receiver.conversationLoaderFactory.delegate
                val loader = ConversationLoader(
                    context,
                    loaderCallbacks,
                    factory.conversationStoreProvider.get(),
                    factory.featureFlagsProvider.get(),
                    factory.contextProvider.get(),
                    factory.mediaResolverProvider.get(),
                )
                // The id is read from the loader's state right after construction, so it reflects
                // whatever state the loader starts with. A null id skips both the log line and the
                // repository load.
                val conversationId = loader.state.value.conversationId
                if (conversationId != null) {
                    // Loggers are filtered at call time to those whose minimum level is Debug or
                    // lower. If none qualify, the message is still built but never written.
                    val loggers = LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
                    val message = Strings.concat("Loading conversation with id: ", IdFormatter.format(conversationId))
                    for (logger in loggers) {
                        logger.debug(null, message, null)
                    }
                    // Only fetch from the repository when nothing has been loaded yet.
                    if (loader.state.value.messages.isEmpty()) {
                        // The load goes through the receiver's repository, not the loader. The
                        // result below is returned without waiting for it.
                        receiver.repository().load(conversationId)
                    }
                }
                // The loader is returned even when no id was present or messages already existed.
                ConversationResult(loader)
            }
        }
        // The receiver is a ScreenController. ScreenCreateRequest builds a CreationScreen,
        // ScreenBackRequest builds a ChatController, ScreenOtherRequest builds an OtherScreen, and
        // anything else throws.
        1 -> {
            val request = p0 as ScreenRequest
            val context = p1 as ComponentContext
            val receiver = receiver as ScreenController
            // Bundle slots are read by position: second and third are navigation actions, fourth
            // is the event handler, fifth is the dispatcher, sixth is a navigation handler and
            // seventh is the image-gen callback. The ShowRequestDefault branch of case 6 builds
            // its bundle in exactly this order, so reordering either side breaks these casts.
            val bundle = receiver.bundle
            if (request is ScreenCreateRequest) {
                val onCreated = ScreenControllerAction(receiver, 0)
                val dispatcher = bundle.fifth as ActionDispatcher
                val callback = IndexedCallback(27, receiver)
                val firstCallback = ScreenControllerCallback(receiver, 0)
                val secondCallback = ScreenControllerCallback(receiver, 1)
                val imageGenCallback = bundle.seventh as ImageGenCallback
                // The argument order here mirrors the CreationCallbacks constructor. Both
                // ScreenControllerCallback wrappers target the same receiver and differ only by
                // index.
                val callbacks = CreationCallbacks(onCreated, dispatcher, callback, firstCallback, secondCallback, imageGenCallback)
                val factory = receiver.creationFactory.delegate
                val creation = CreationScreen(
                    context,
                    callbacks,
                    factory.workContextProvider.get(),
                    factory.draftStorageProvider.get(),
                    factory.uploadManagerProvider.get(),
                    factory.eventTrackerProvider.get(),
                    factory.featureFlagsProvider.get(),
                )
                ScreenCreatedState(creation)
            } else {
                // The event handler is read before branching because both remaining branches pass
                // it on.
                val eventHandler = bundle.fourth as ControllerEventHandler
                if (request is ScreenBackRequest) {
                    // This is a bound, zero-argument reference to the receiver's onBack, so the
                    // chat controller can trigger back navigation on this screen controller.
                    val onBack = MethodReferenceAction(0, receiver, ScreenController::class.java, "onBack", "onBack()V", 0, 7)
                    val second = bundle.second as NavigationAction
                    val third = bundle.third as NavigationAction
                    val sixth = bundle.sixth as NavigationHandler
                    // Case 3 later reads a ChatController's callbacks as second and third
                    // NavigationAction and fourth NavigationHandler. This order supplies
                    // bundle.second, bundle.third and bundle.sixth in exactly those positions.
                    val callbacks = CallbackSet(onBack, second, third, sixth, eventHandler)
                    val factory = receiver.chatControllerFactory.delegate
                    val controller = ChatController(
                        context,
                        callbacks,
                        factory.detailFactoryProvider.get(),
                        factory.listingFactoryProvider.get(),
                        factory.searchFactoryProvider.get(),
                        factory.sharingFactoryProvider.get(),
                        factory.exportFactoryProvider.get(),
                    )
                    // ScreenBackState carries the new controller, which is built fresh for each
                    // request.
                    ScreenBackState(controller)
                } else {
                    // A request that is not one of the three screen request types ends here.
                    if (request !is ScreenOtherRequest) {
                        throw IllegalBranchException()
                    }
                    val callback = IndexedCallback(28, receiver)
                    // The indexed callback and the event handler are combined into one callback
                    // for OtherScreen, with the flag set to false.
                    val composed = ComposedCallback(28, callback, eventHandler, false)
                    val factory = receiver.otherScreenFactory.delegate
                    val other = OtherScreen(context, composed, factory.panelFactoryProvider.get())
                    ScreenOtherState(other)
                }
            }
        }
        // The receiver is a ScreenControllerSub. ScreenRequestFirst builds a ConversationComponent
        // and ScreenRequestSecond builds an image feed. The first bundle slot is cast up front
        // because both branches use it.
        2 -> {
            val request = p0 as ScreenRequestBase
            val context = p1 as ComponentContext
            val receiver = receiver as ScreenControllerSub
            val bundle = receiver.bundle
            val first = bundle.first as NavigationHandler
            if (request is ScreenRequestFirst) {
                // Query and attachment come from the request, while the state source comes from
                // the receiver's own args, so every conversation built here shares the
                // controller's state source.
                val conversationArgs = ConversationArgs(request.query, request.attachment, receiver.args.stateSource)
                val subCallback = ScreenSubCallback(receiver, 3)
                val third = bundle.third as NavigationHandler
                // The ninth slot holds the method-reference action that case 6 places last when it
                // builds this bundle, which is the coordinator's onShowRequest.
                val seventh = bundle.ninth as MethodReferenceAction
                val imageGenCallback = bundle.fourth as ImageGenCallback
                val dispatcher = bundle.second as ActionDispatcher
                // Positions match case 6's bundle: fourth is the image-gen callback, second is the
                // dispatcher, and first and third are navigation handlers.
                val callbacks = ConversationCallbacks(imageGenCallback, first, dispatcher, third, subCallback, seventh)
                val factory = receiver.conversationComponentFactory.delegate
                // Several factory members go in as-is rather than through get(). The camera
                // permission provider is handed over unresolved, so the component decides when to
                // resolve it.
                val component = ConversationComponent(
                    context,
                    conversationArgs,
                    callbacks,
                    factory.modelSelectorController,
                    factory.navigatorProvider.get(),
                    factory.chatController,
                    factory.inputController,
                    factory.chatPanelFactoryProvider.get(),
                    factory.conversationLoaderFactoryProvider.get(),
                    factory.preferencesProvider.get(),
                    factory.featureFlagsProvider.get(),
                    factory.eventTrackerProvider.get(),
                    factory.archiveProvider.get(),
                    factory.cameraPermissionControllerProvider,
                    factory.workContextProvider.get(),
                    factory.contextProvider.get(),
                    factory.backStackProvider.get(),
                    factory.cameraProvider.get(),
                )
                // ScreenResultFirst carries the freshly built component back to the caller.
                ScreenResultFirst(component)
            } else {
                if (request !is ScreenRequestSecond) {
                    throw IllegalBranchException()
                }
                // The seventh slot is the NavigationHandler that case 6 places there, and the
                // sixth slot is a NavigationAction.
                val fifth = bundle.seventh as NavigationHandler
                val subCallback = ScreenSubCallback(receiver, 2)
                val sixth = bundle.sixth as NavigationAction
                val feedCallbacks = ImageFeedCallbacks(fifth, subCallback, sixth, first)
                // The feed options are the same fixed values on every call and do not depend on
                // the request.
                val options = FeedOptions(null, false, null, 6)
                val config = FeedConfig(options)
                // Unlike the other branches, the image feed is built by the factory's own create
                // method rather than a constructor call here.
                val feed = receiver.imageFeedFactory.create(context, feedCallbacks, config)
                ScreenResultSecond(feed)
            }
        }
        // The receiver is a ChatController. Five request types each map to one component and
        // wrapper: back to detail, type to listing, data to search, media to sharing and other to
        // export.
        3 -> {
            val request = p0 as ChatRequest
            val context = p1 as ComponentContext
            val receiver = receiver as ChatController
            val callbacks = receiver.callbacks
            // The second callback is cast before branching because both the back and the type
            // branches use it.
            val second = callbacks.second as NavigationAction
            if (request is ChatBackRequest) {
                // The detail component receives zero-argument references to the receiver's onBack
                // and to the invoke of the second and third navigation actions. It also receives a
                // one-argument reference to the fourth handler's invoke.
                val onBack = MethodReferenceAction(0, receiver, ChatController::class.java, "onBack", "onBack()V", 0, 14)
                val secondReference = MethodReferenceAction(0, second, Function0::class.java, "invoke", "invoke()Ljava/lang/Object;", 0, 15)
                val third = callbacks.third as NavigationAction
                val thirdReference = MethodReferenceAction(0, third, Function0::class.java, "invoke", "invoke()Ljava/lang/Object;", 0, 16)
                val fourth = callbacks.fourth as NavigationHandler
                val fourthReference = DispatchReference(
                    1, fourth, Function1::class.java, "invoke",
                    "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0, 5,
                )
                // The last four entries are ChatControllerCallback wrappers on the same receiver
                // with indices 0 to 3. Their order must match the DetailCallbacks constructor.
                val detailCallbacks = DetailCallbacks(
                    onBack,
                    secondReference,
                    thirdReference,
                    fourthReference,
                    ChatControllerCallback(receiver, 0),
                    ChatControllerCallback(receiver, 1),
                    ChatControllerCallback(receiver, 2),
                    ChatControllerCallback(receiver, 3),
                )
                val factory = receiver.detailFactory.delegate
                val detail = DetailComponent(
                    context,
                    detailCallbacks,
                    factory.sessionStoreProvider.get(),
                    factory.featureFlagsProvider.get(),
                    factory.eventTrackerProvider.get(),
                    factory.downloadManagerProvider.get(),
                    factory.audioPlayerProvider.get(),
                    factory.preferencesProvider.get(),
                    factory.workContextProvider.get(),
                )
                ChatOtherState(detail)
            } else if (request is ChatTypeRequest) {
                // The listing receives actions built from the receiver and from the second
                // navigation action.
                val actions = com.google.protobuf.o_2(ControllerAction(6, receiver), ControllerAction(second))
                val factory = receiver.listingFactory.delegate
                val listing = ListingComponent(
                    context,
                    actions,
                    factory.archiveProvider.get(),
                    factory.chatRepositoryProvider.get(),
                    factory.eventTrackerProvider.get(),
                    factory.featureFlagsProvider.get(),
                    factory.preferencesProvider.get(),
                    factory.workContextProvider.get(),
                )
                ChatTypeState(listing)
            } else if (request is ChatDataRequest) {
                val action = IndexedWrapper(25, ControllerAction(8, receiver))
                val factory = receiver.searchFactory.delegate
                val workContext = factory.workContextProvider.get()
                // The search component receives the controller provider unresolved, while the work
                // context is resolved first.
                val search = SearchComponent(context, action, factory.controllerProvider, workContext)
                ChatDataState(search)
            } else if (request is ChatMediaRequest) {
                val action = ControllerAction(9, receiver)
                val handler = ComponentHandler(20, receiver)
                // Sharing gets a single pair that combines an action and a handler, both bound to
                // the receiver.
                val pair = IndexedPair(14, action, handler)
                val factory = receiver.sharingFactory.delegate
                val sharing = SharingComponent(
                    context,
                    pair,
                    factory.sharingServiceProvider.get(),
                    factory.workContextProvider.get(),
                )
                ChatMediaState(sharing)
            } else {
                // A ChatRequest outside the five handled types throws here.
                if (request !is ChatOtherRequest) {
                    throw IllegalBranchException()
                }
                // The export component is wrapped in ChatMainState, not a type named after export
                // or ChatOtherState.
                val action = IndexedWrapper(26, ControllerAction(10, receiver))
                val factory = receiver.exportFactory.delegate
                val export = ExportComponent(
                    context,
                    action,
                    factory.downloadManagerProvider.get(),
                    factory.workContextProvider.get(),
                )
                ChatMainState(export)
            }
        }
        // Replaces the value stored under one key in the repository's map state. For example, with
        // state {"a": x}, key "a" and function f, the state becomes {"a": f(x)}. With a missing
        // key, f receives null and its result is appended at the end.
        4 -> {
            val key = p0 as String
            val function = p1 as Function1<Any?, Any?>
            val state = (receiver as VideoGenerationRepository).stateFlow as kotlinx.coroutines.flow.MutableStateFlow<Any?>
            // The copy keeps the current insertion order. Mutating a fresh map instead of the
            // stored one lets the assignment below publish a new value. MutableStateFlow skips
            // emission when the new map equals the old one, for example when f returns the same
            // value.
            val map = LinkedHashMap(state.value as Map<*, *>)
            map[key] = function.invoke(map[key])
            state.value = map
            Unit
        }
        // Passes the input state and completion straight to the holder's emit and returns its
        // result unchanged.
        5 -> {
            val value = p0 as InputState
            val completion = p1 as Completion
            (receiver as StateFlowHolder).emit(value, completion)
        }
        // The receiver is a ShowRequestController. ShowRequestWithData builds a
        // ScreenControllerSub and ShowRequestDefault builds a ScreenController. Both need the
        // first, second, fourth and fifth bundle slots, so those are cast before branching.
        6 -> {
            val request = p0 as ShowRequest
            val context = p1 as ComponentContext
            val receiver = receiver as ShowRequestController
            val bundle = receiver.bundle
            val fifth = bundle.fifth as NavigationAction
            val fourth = bundle.fourth as NavigationAction
            val dispatcher = bundle.second as ActionDispatcher
            val first = bundle.first as NavigationHandler
            if (request is ShowRequestWithData) {
                val coordinator = receiver.requestCoordinator
                val stateSource = coordinator.stateSource()
                // Only the presence of requestData is passed on, as 1 or 0; the data itself is not
                // forwarded.
                val hasData = if (request.requestData != null) 1 else 0
                val args = ScreenArgs(stateSource, request.query, hasData, request.attachment)
                // This is a bound reference to the coordinator's onShowRequest, not the
                // receiver's. It lands in the ninth slot of the new bundle.
                val onShowRequest = MethodReferenceAction(0, coordinator, RequestEvents::class.java, "onShowRequest", "onShowRequest()V", 0, 18)
                val imageGenCallback = ImageGenCallback(receiver, 2)
                val sixth = bundle.sixth as NavigationHandler
                val seventh = bundle.seventh as NavigationAction
                val third = bundle.third as NavigationHandler
                // This order defines the layout case 2 reads: handler, dispatcher, handler,
                // image-gen callback, then four navigation entries and onShowRequest last. A
                // change here must be matched by the casts in case 2.
                val subBundle = CallbackBundle(first, dispatcher, third, imageGenCallback, fourth, fifth, sixth, seventh, onShowRequest)
                val factory = receiver.screenControllerSubFactory.delegate
                val controller = ScreenControllerSub(
                    context,
                    args,
                    subBundle,
                    factory.conversationComponentFactoryProvider.get(),
                    factory.imageFeedFactoryProvider.get(),
                    factory.workContextProvider.get(),
                    factory.routerProvider.get(),
                    factory.eventTrackerProvider.get(),
                    factory.preferencesProvider.get(),
                )
                ShowRequestState(controller)
            } else {
                if (request !is ShowRequestDefault) {
                    throw IllegalBranchException()
                }
                val firstCallback = ImageGenCallback(receiver, 0)
                val eventHandler = ControllerEventHandler(3, receiver)
                val secondCallback = ImageGenCallback(receiver, 1)
                // The resulting slots are image-gen callback, two navigation actions, event
                // handler, dispatcher, navigation handler and a second image-gen callback. This is
                // the layout case 1 casts against.
                val subBundle = CallbackBundle(firstCallback, fourth, fifth, eventHandler, dispatcher, first, secondCallback)
                val factory = receiver.screenControllerFactory.delegate
                val controller = ScreenController(
                    context,
                    subBundle,
                    factory.creationFactoryProvider.get(),
                    factory.chatControllerFactoryProvider.get(),
                    factory.otherScreenFactoryProvider.get(),
                    factory.eventTrackerProvider.get(),
                    factory.featureFlagsProvider.get(),
                )
                // ShowRequestResult carries a new ScreenController, which in turn builds its
                // children through case 1.
                ShowRequestResult(controller)
            }
        }
        else -> {
            // Any caseIndex outside 0 to 6 lands here, including negative values. Both arguments
            // must be BooleanValue, and the later casts enforce this.
            val previous = p0 as CallableValue
            val current = p1 as CallableValue
            val receiver = receiver as ViewBinderState
            // Nothing happens while the receiver is inactive or when the previous and current
            // values are equal, so a repeat of the same value has no effect.
            if (receiver.isActive) {
                val value = (current as BooleanValue).value
                if (value != (previous as BooleanValue).value) {
                    // The change listener runs first, before pinning, focus and interaction
                    // updates.
                    receiver.onChanged?.invoke(value)
                    if (value) {
                        // On activation, an ActivationJob is launched in the receiver's coroutine
                        // scope, and the launch does not block.
                        Launcher.launch(receiver.coroutineScope(), null, null, ActivationJob(receiver, null), 3)
                        // The traversal action gets the ref and may store a pin handle in it. If
                        // none is stored, the handle stays null, nothing is pinned, and pinHandle
                        // is cleared.
                        val handleRef = Ref.ObjectRef<PinHandle?>()
                        NodeUtils.traverse(receiver, TraversalAction(24, handleRef, receiver))
                        val handle = handleRef.element
                        handle?.pin()
                        // The handle is kept on the receiver so that deactivation can unpin the
                        // same object.
                        receiver.pinHandle = handle
                        val target = receiver.focusTarget
                        // The focus target is handed to the parent binder only when it exists and
                        // its node is still active.
                        if (target != null && target.node().isActive) {
                            receiver.parentBinder()?.setTarget(receiver.focusTarget)
                        }
                    } else {
                        // Deactivation undoes activation: it unpins, drops the handle and clears
                        // the parent's target.
                        receiver.pinHandle?.unpin()
                        receiver.pinHandle = null
                        receiver.parentBinder()?.setTarget(null)
                    }
                    // Invalidation runs after either direction of the change.
                    NodeUtils.invalidate(receiver)
                    val source = receiver.interactionSource
                    if (source != null) {
                        if (value) {
                            // Enter and exit events are paired. A still-pending enter is closed
                            // with an exit before a new enter starts, so at most one enter is
                            // outstanding. For example, activating emits Enter e1, and
                            // deactivating then emits Exit(e1) and clears the pending enter.
                            val pending = receiver.pendingEnter
                            if (pending != null) {
                                receiver.emitInteraction(source, ExitEvent(pending))
                                receiver.pendingEnter = null
                            }
                            val enter = EnterEvent()
                            receiver.emitInteraction(source, enter)
                            receiver.pendingEnter = enter
                        } else {
                            // Without a pending enter, deactivation emits nothing, so an exit
                            // never appears without its enter.
                            val pending = receiver.pendingEnter
                            if (pending != null) {
                                receiver.emitInteraction(source, ExitEvent(pending))
                                receiver.pendingEnter = null
                            }
                        }
                    }
                }
            }
            // This case returns Unit whether or not the state changed.
            Unit
        }
    }
}
