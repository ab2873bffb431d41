package appcore

import actions.ImageActionHandlerFactory
import app.effects.ImageFeedComponent2
import app.effects.ImageFeedComponentFactory
import app.effects.ImageFeedDependencies
import app.feed.FeedPaging
import app.feed.ImageDownloadManager
import app.feed.ImageFeedRepository
import app.feed.ImageFeedStoreFactory
import app.feed.ImageGenerationRepository
import app.feed.MainMediaRepositoryFactory
import app.feed.MediaRepositories
import app.feed.ScopeInput
import app.feed.ScopedMediaLikeDataSourceFactory
import app.feed.VideoGenerationRepository
import app.feed.VideoGenerationRepositoryFactory
import ai.x.grok.image.work.VideoGenerationWorker
import account.User
import client.GrokClient
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import videomodel.VideoModelRepository
import work.WorkManagerWrapperImpl
import app.deps.Deps
import app.gallery.GallerySaver
import app.gallery.LocalImageSource
import app.imagefeed.Args
import app.imagefeed.seed.SeedConfig
import app.imagefeed2.ImageFeedControllerFactory
import app.imagefeed2.ImageFeedViewModel
import app.imagefeed2.ImageGenFeatureRepository
import app.imagefeed2.PromptRepository
import app.share.ShareHelper
import app.store.FeedStore
import app.toast.ToastPresenter
import app.ui.callbacks.ImageFeedCallbacks
import app.websocket.ImageWebSocketRegistry
import app.websocket.RealtimeConnection
import config.ApiEndpoints
import grok_api.MediaServer
import java.io.FileNotFoundException
import java.net.URI
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import likes.ImageRepository
import logging.ImagineLoggingHelper
import logging.LogLevel
import logging.LogRegistry
import navigation.CameraRollGateScreen
import navigation.ImageFeedScreen
import navigation.LikedMediaScreen
import navigation.TTADetailComponent
import network.CallTracer
import upload.UploadRepository
import account.CredentialsRepository
import analytics.FlagsConfig as FeatureFlags
import app.chat3.ChatComponent
import app.chat3.ChatMetrics
import app.chat3.ChatViewModel
import app.di.ConversationScreen
import app.di.ChildFactory
import app.di.ConversationComponentProviders
import app.bundles.CallbackBundle
import app.creation.CreationScreen
import app.detail.DetailComponent
import app.export.ExportComponent
import app.grok.feed.ChatController
import app.grok.ui2.ScreenControllerSub
import app.grok.ui2.ScreenResultFirst
import app.imagegen.ShowRequestController
import app.imagegen.ShowRequestState
import app.imagegen.ShowRequestWithData
import app.listing.ListingComponent
import app.other.OtherScreen
import app.requests.RequestEvents
import kotlinx.coroutines.flow.MutableStateFlow
import app.sharing.SharingComponent
import app.ui.compose2.ScreenController
import chat.ChatRepository
import chat.ChatSession
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import input.InputController
import model.ConversationId
import modelselector.ModelSelectorController
import navigation.ChatCallbacks
import navigation.HomeScreen
import navigation.HistoryScreen
import history.ConversationHistoryComponent
import promo.PromoDependencies
import taskrunner.TaskRunnerFactory
import upload.UploadManager
import ai.x.grok.GrokApplication
import analytics.GrokAnalytics
import analytics.GrokLoginOptions
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.args.ComponentArgs
import appgraph.AppGraph
import app.auth.AuthHelper
import app.autoinit.AutoInitializableSet
import app.customize.CustomizeDependencies
import app.customize.CustomizePresetsActions
import app.customize.CustomizePresetsViewModel
import app.customize.GrokCustomizationPreset
import app.customize.CustomizeViewModelFactory
import app.customize.FeatureConfigProvider
import app.customize.SystemPromptRepositoryProvider
import app.dispatch.RootDependencies
import app.dispatch.ScreenConfig
import app.grok.feed.GrokControllerFactory
import app.grok.recentlydeleted.ControllerProvider
import app.grok.recentlydeleted.RecentlyDeletedModule
import app.imagegen.AuthState
import app.imagegen.ImageGenerationDetailPreferencesStore
import app.imagegen.RepositoryProvider
import app.messaging.data.ClientProvider
import app.messaging.data.ConsumptionRepository
import app.messaging.data.ConsumptionRepositoryFactory
import app.paywall.ImageGenPaywallHandler
import app.state.SuperGrokDependencies
import app.state.create
import app.ui.support.ComponentContext
import args.GrokLoginComponentArgs
import auth.GrokAuthRepository
import auth_frontend.AuthFrontendClient
import client.MessagingClient
import conversationapi.ConversationServer
import credentials.FlagsConfig
import dagger.internal.InstanceFactory
import datagateway.DataGatewayConfigStore
import datagateway.DataGatewayNetworkImplFactory
import datagateway.DataGatewayServiceImpl
import datagateway.DataGatewayServiceImplFactory
import datagateway.NetworkFetcher
import datagateway.UserDataHolder
import dispatch.IoContextFactory
import grok.analytics.Analytics
import grok.analytics.AnalyticsEvent
import grok.analytics.SettingsApi
import grok.tasks.GrokTasksFlagCache
import grpc.GrpcClients
import initializers.AutoInitializer
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import network.NetworkMonitor
import grok.analytics.BooleanFlagKey
import grok.analytics.SettingsResponse
import grok.analytics.SettingsScope
import grok_api_v2.SystemPromptServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import login.LoginComponent
import login.TokenHolder
import navigation.LoginCallbacks
import navigation.CustomizeScreen
import navigation.LoginScreen
import navigation.UpgradeScreen
import navigation.RecentlyDeletedScreen
import session.SessionHandler
import app.agegating.AgeGatingRepository
import app.callbacks.FrameProcessorFactory
import app.camera.CameraControllerFactory
import app.camera.FrameConfigProviderFactory
import app.camera2.CameraPermissionViewModelFactory
import app.dispatch.MainContextProvider
import app.permission.AndroidPermissionChecker
import app.permission.PermissionRequestLauncher
import app.video.player.VideoPlayerFactory
import app.voice.DefaultGrokVoiceController
import app.voice.GrokVoiceConfigProvider
import app.voice.VoiceModeDependencies
import app.voice.VoiceSessionStarter
import audio.AudioLevelMonitor
import callbacks.Callbacks
import livesession.AudioRouter
import livesession.EventDispatcher
import participants.ParticipantObserver
import preferences.ModelPreferences
import rooms.RoomFactory
import voicedata.VoiceRepository
import voiceservice.VoiceServiceLauncher
import store.RecentlyDeletedRepository
import tracking.SizeTracker
import ui.ResourceContext
import app.appearance.AppearanceViewModel
import app.preferences.PrivacySettingsComponent
import app.profile.DefaultUserProfileComponent
import app.sharelinks.ShareLinksComponent
import app.tasks.upsert.TaskUpsertComponent
import conversationapi.ShareLinkServer
import model.DeviceStatus
import model.AuthSession
import grok_api_v2.TasksServer
import navigation.AppearanceScreen
import navigation.ExternalScreen
import navigation.PromptScreen
import com.arkivanov.essenty.lifecycle.doOnResume
import app.chat3.FollowUp
import app.chat3.FollowUpClicked
import app.chat3.FollowUpKind
import app.chat3.Suggestion
import app.di.ConversationEvent
import links.LinkAction
import prompt.PromptInput
import navigation.PrivacySettingsScreen
import navigation.ProfileScreen
import navigation.SharedLinksScreen
import navigation.TaskEditorScreen
import navigation.TasksScreen
import tasklist.TasksComponent

/**
 * The app's object graph: the one place where the program creates its repositories, API clients and the
 * factories and providers of its screens.
 */
class ServiceLocatorImpl(override val application: Application) : ServiceLocator, AppGraph {
    private val scope: CoroutineScope get() = (application as GrokApplication).scope

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> instance(value: T) = InstanceFactory.create(value) as InstanceFactory<T>

    /** What the app starts with; GrokApplication.onCreate runs each once, last. */
    private val autoInitializers: Set<AutoInitializer> by lazy {
        linkedSetOf(AutoInitializer { dataGatewayService }, AutoInitializer { analyticsEvent }, AutoInitializer { networkLogController })
    }

    @JvmField
    val autoInitializableSetProvider = Provider { AutoInitializableSet(autoInitializers) }

    val flagsConfig by lazy { FlagsConfig() }
    val dataGatewayConfigStore by lazy { DataGatewayConfigStore(application) }
    private val userDataHolder by lazy { UserDataHolder() }

    /** The feature config: fetched for the signed-in user, again on each forced user refresh. */
    val dataGatewayService: DataGatewayServiceImpl by lazy {
        val networkImplFactory = DataGatewayNetworkImplFactory(
            { dataGatewayConfigStore }, { userDataHolder }, instance<Context>(application),
            { NetworkFetcher(userDataHolder) },
        )
        DataGatewayServiceImplFactory({ dataGatewayConfigStore }, { flagsConfig }, instance(scope), networkImplFactory).get()
    }

    val networkMonitor by lazy { NetworkMonitor(application) }

    /** Tracks each change of the network status while its flag is on. */
    val networkLogController by lazy {
        GrokControllerFactory({ grokAnalytics }, { dataGatewayService }, instance(scope), { networkMonitor }).get()
    }

    /** The tasks flag, read once for each user: made anew when the session's user changes. */
    val grokTasksFlagCache get() = perSession("tasks") { GrokTasksFlagCache(dataGatewayService) }

    /** What [perSession] made, by name, with the session state it was made for. */
    private val sessionObjects = mutableMapOf<String, Pair<W.j_2, Any>>()

    /** The object named [name] of the session store's state: made anew, as the root's session child is, when it changes. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> perSession(name: String, make: () -> T): T = sessionStore.f.value.let { state ->
        sessionObjects[name]?.takeIf { it.first === state }?.second as T? ?: make().also { sessionObjects[name] = state to it }
    }

    /** The one-time payload of this install. */
    val consumptionRepository: ConsumptionRepository by lazy {
        val clientProvider = ClientProvider(instance(application))
        ConsumptionRepositoryFactory(
            instance(application), instance(scope), IoContextFactory(),
            dagger.internal.Provider<MessagingClient> { clientProvider.get() },
        ).get()
    }

    private val mainContext = Dispatchers.Main.immediate

    val grokAnalytics: GrokAnalytics get() = analytics
    val sessionHandler by lazy { SessionHandler(flagsConfig) }
    val tokenHolder by lazy { TokenHolder() }
    val authFrontendClient by lazy { AuthFrontendClient() }
    val grokAuthRepository by lazy { GrokAuthRepository(authFrontendClient) }
    /** The system-prompt API (a stand-in server, see README). */
    val systemPromptServer by lazy { SystemPromptServer() }
    /** The media API, with its file uploads and realtime image channel (a stand-in server, see README). */
    val mediaServer by lazy { MediaServer() }
    val grpcClients by lazy { GrpcClients({ signedInUser(sessionHandler.session.value) }, systemPromptServer, mediaServer) }

    /** The user a session acts as: its user once it is signed in (DeviceStatus.Success), else none. */
    private fun signedInUser(session: AuthSession?) = session?.takeIf { it.status == DeviceStatus.Success }?.userId

    val settingsApi: SettingsApi get() = dataGatewayService

    /** The upsell's laid-out size, read by the screens around it. */
    private val sizeTracker by lazy { SizeTracker() }
    override val sizeTrackerProvider = Provider { sizeTracker }

    fun loginComponent(componentContext: ComponentContext, args: GrokLoginComponentArgs, callbacks: LoginCallbacks) =
        LoginComponent(
            componentContext, args, callbacks, grokAuthRepository, sessionHandler, tokenHolder, grokAnalytics,
            GrokLoginOptions(), mainContext, ResourceContext(application),
        )

    val superGrokDependencies by lazy {
        SuperGrokDependencies(
            Dispatchers.Default, mainContext, Provider { grpcClients }, Provider { AuthHelper(grpcClients) },
            Provider { flagsConfig }, Provider { grokAnalytics }, Provider { AuthState() }, Provider { settingsApi },
        )
    }

    val imageGenerationDetailStore by lazy { ImageGenerationDetailPreferencesStore() }

    val imageGenRepositoryProvider by lazy {
        RepositoryProvider(Provider { grpcClients }, Provider { grokAnalytics }, Provider { imageGenerationDetailStore }, Provider { ImageGenPaywallHandler() })
    }

    /** The session store; the app starts with an anonymous session open, and a signed-in session opens its user's. */
    val sessionStore by lazy {
        m.e_2(W.h_2(W.g_2())).also { store ->
            scope.launch {
                sessionHandler.session.map(::signedInUser)
                    .distinctUntilChanged().dropWhile { it == null }.collect { store.f.value = W.h_2(W.g_2(it)) }
            }
        }
    }

    /** Screen configurations that replace the current screen. */
    val screenRequests = MutableSharedFlow<ScreenConfig>(extraBufferCapacity = 16)

    /** Screens that a screen's component opens on top of it. */
    val screenPushes = MutableSharedFlow<ScreenConfig>(extraBufferCapacity = 16)

    val rootDependencies by lazy { RootDependencies(sessionStore, screenRequests, ::screenComponent, screenPushes) }

    /**
     * The component of a screen that has one: sign-in, the upgrade screen, the Customize sheet, the task sheet and the
     * settings screens (each closed by [close]), recently deleted, and the history (a picked conversation replaces it).
     * A prompt and an external page have none: once shown, they hand their text to the home screen or open their link
     * as the app opens links, and close; an entry of a link the app does not route closes too, showing the screen under it.
     */
    private fun screenComponent(config: ScreenConfig, context: ComponentContext, close: () -> Unit): Any? = when (config) {
        is LoginScreen -> loginComponent(context, GrokLoginComponentArgs(config.authCode, config.authState, config.loginHint), close)
        is UpgradeScreen -> superGrokDependencies.create(context, close, ComponentArgs(config.source), resumedActivity ?: application)
        is RecentlyDeletedScreen -> recentlyDeletedModule.create(context, Unit)
        is CustomizeScreen -> customizeDependencies.create(context, ClosingCustomizeActions(close) { home?.customization?.onSaved(it) })
        is ImageFeedScreen -> imageFeedComponentFactory.create(context, imageFeedCallbacks(close), Args(config.seedConfig))
        is LikedMediaScreen -> ImageFeedComponent2(
            context, galleryOutput(close), likedMediaRepository, videoGenerationRepository, imageActionHandlerFactory,
            ImageGenFeatureRepository(settingsApi), analytics, permissionChecker, ImagineLoggingHelper(analytics), mainContext,
        )
        is CameraRollGateScreen -> ImageFeedViewModel(context, analytics, application, permissionChecker) { photo ->
            screenRequests.tryEmit(ImageFeedScreen(SeedConfig(seedUrl = photo)))
        }
        is HomeScreen -> conversationScreen(context, config, close)
        is TaskEditorScreen -> TaskUpsertComponent(context, config.taskId, tasksServer, mainContext, close)
        is TasksScreen -> TasksComponent(context, mainContext, { tasksServer.tasks().map(::grokTask) }) { editor, taskId, closeEditor ->
            TaskUpsertComponent(editor, taskId, tasksServer, mainContext, closeEditor)
        }
        is PrivacySettingsScreen ->
            PrivacySettingsComponent(context, grpcClients.settingsClient(), signedInUser(sessionHandler.session.value) != null, ::openLink, mainContext, close)
        is ProfileScreen -> DefaultUserProfileComponent(context, grpcClients.settingsClient(), null, mainContext, close)
        is AppearanceScreen -> AppearanceViewModel(context, grpcClients.settingsClient(), mainContext, close, themeMode)
        is HistoryScreen -> ConversationHistoryComponent(context, mainContext, conversationServer, { screenRequests.tryEmit(HomeScreen(it)) }) {
            screenPushes.tryEmit(RecentlyDeletedScreen)
        }
        is SharedLinksScreen -> ShareLinksComponent(context, shareLinkServer, Dispatchers.IO, ::openLink, mainContext, close)
        is navigation.SettingsScreen ->
            app.settings.SettingsListComponent(context, grokTasksFlagCache::isGrokTasksEnabled, { screenPushes.tryEmit(it) }, mainContext, close)
        is PromptScreen -> null.also { context.lifecycle.doOnResume(isOneTime = true) { prompt(config.input, close) } }
        is ExternalScreen -> null.also {
            context.lifecycle.doOnResume(isOneTime = true) { LinkAction(config.url, 0, resumedActivity ?: application)(); close() }
        }
        is navigation.EntryScreen -> null.also { context.lifecycle.doOnResume(isOneTime = true) { close() } }
        else -> null
    }

    /** A stored task as the tasks list shows it: its cadence, and the status the tasks server gives it. */
    private fun grokTask(task: grok_api_v2.GrokTaskMessage) = grok.tasks.GrokTask(
        task.taskId, task.title,
        app.tasks.TaskRecurrence.of(task.schedule).type,
        tasksServer.status(task.taskId),
    )

    /** The theme mode the user saved, in which the screens are drawn (null: the system's); read at the start and for each session's user. */
    val themeMode = MutableStateFlow<theme.CodeMode?>(null).also { mode ->
        scope.launch {
            sessionStore.f.collect { mode.value = AppearanceViewModel.storedTheme(grpcClients.settingsClient()) }
        }
    }

    /** The home screen made last: a prompt screen hands its text to its conversation. */
    private var home: ConversationScreen? = null

    /** A prompt screen, once shown: its text goes into the home conversation's input, with autoSubmit sent at once; then it closes. */
    private fun prompt(input: PromptInput, close: () -> Unit) {
        home?.let { screen ->
            if (input.autoSubmit) screen.chat.onEvent(FollowUpClicked(FollowUp(FollowUpKind.SUGGESTION, Suggestion(input.text))))
            else screen.conversation.handleEvent(ConversationEvent.TextChanged(input.text))
        }
        close()
    }

    /** Opens a page outside the app; the current screen stays under it. */
    private fun openLink(url: String) {
        LinkAction(url, 0, resumedActivity ?: application)()
    }

    /** The scheduled-tasks API (a stand-in server, see README). */
    val tasksServer by lazy { TasksServer() }

    /** The conversation API's share links (a stand-in server, see README): those that a share from the chat makes. */
    val shareLinkServer: ShareLinkServer get() = conversationServer.shareLinks

    val chatRepository by lazy { ChatRepository(conversationServer) }
    val credentialsRepository by lazy { CredentialsRepository(sessionHandler) }
    val modelSelectorController by lazy { ModelSelectorController() }

    /** The feature config as the chat screens read it. */
    val featureFlags by lazy { FeatureFlags(settingsApi) }

    val promoDependencies by lazy {
        PromoDependencies(
            PromoDependencies.Providers({ modelSelectorController }, { credentialsRepository }, { featureFlags }, { mainContext }),
        )
    }

    /**
     * The home screen: a show-request controller that opens the conversation area of the conversation it names, whose
     * first child is the conversation (the screen bindings' case 2 makes it from [ConversationComponentProviders]), and
     * over it the feed when the screen names a shared item or a section, with the chat that its Chat child shows over the
     * same chat session and input. Back from the conversation closes the screen; a feed opens another feed on top, or its
     * route (feedRoute); the dispatcher opens the screen it is handed on top (the history).
     */
    private fun conversationScreen(context: ComponentContext, config: HomeScreen, close: () -> Unit): ConversationScreen {
        val session = ChatSession(conversationServer, context.coroutineScope(mainContext), Dispatchers.IO, InputController())
        val chat = chatComponent(context.childContext("Chat"), session)
        val inputController = session.input
        val conversationProviders = ConversationComponentProviders(
            Provider { modelSelectorController }, Provider { ageGatingRepository }, Provider { session }, Provider { inputController },
            Provider { UploadManager() }, Provider { chatRepository }, Provider { featureFlags }, Provider { analytics },
            Provider { credentialsRepository }, Provider { settingsApi }, cameraPermissionViewModelFactory, Provider { mainContext },
            Provider { application }, Provider { voiceModeDependencies }, Provider { promoDependencies },
        )
        val areaProviders = ScreenControllerSub.Providers(
            Provider { ChildFactory(conversationProviders) }, Provider { imageFeedComponentFactory }, Provider { mainContext },
            Provider { screenRequests }, Provider { analytics }, Provider { settingsApi },
        )
        val ignore: (Any?) -> Unit = {}
        val bundle = CallbackBundle(
            { target: Any? -> if (target is SeedConfig) screenPushes.tryEmit(ImageFeedScreen(target)) },
            { screen: Any? -> if (screen is ScreenConfig) screenPushes.tryEmit(screen) }, ignore, close, close,
            { route: Any? -> feedRoute(route as String) }, close,
        )
        val requests = ShowRequestController(
            context, bundle, RequestEvents(MutableStateFlow(null)), ChildFactory(areaProviders), ChildFactory(screenControllerProviders),
            ShowRequestWithData(config.id, null, config.item?.id ?: config.section?.name),
        )
        val area = (requests.stack.value.active.instance as ShowRequestState).controller
        val conversation = (area.stack.value.items.first().instance as ScreenResultFirst).component
        val customization = customizeViewModelFactory.let {
            CustomizePresetsViewModel(
                context.childContext("Customize"), it.featureConfigRepository.get(), it.repository.get(), customizeDependencies, it.mainContext,
            )
        }
        return ConversationScreen(conversation, chat, customization, requests).also { home = it }
    }

    /** The parts of the screen controller's children and theirs (the screen bindings' cases 1 and 3). */
    val screenControllerProviders by lazy {
        val chatControllerProviders = ChatController.Providers(
            Provider {
                ChildFactory(
                    DetailComponent.Providers(
                        Provider { sessionStore }, Provider { featureFlags }, Provider { analytics }, Provider { imageDownloadManager },
                        Provider { voiceRepository }, Provider { imageGenerationDetailStore }, Provider { mainContext },
                    ),
                )
            },
            Provider {
                ChildFactory(
                    ListingComponent.Providers(
                        Provider { recentlyDeletedRepository }, Provider { chatRepository }, Provider { analytics }, Provider { featureFlags },
                        Provider { imageGenerationDetailStore }, Provider { mainContext },
                    ),
                )
            },
            Provider { ChildFactory(recentlyDeletedModule) },
            Provider { ChildFactory(SharingComponent.Providers(Provider { shareLinkServer }, Provider { mainContext })) },
            Provider { ChildFactory(ExportComponent.Providers(Provider { imageDownloadManager }, Provider { mainContext })) },
        )
        ScreenController.Providers(
            Provider {
                ChildFactory(
                    CreationScreen.Providers(
                        Provider { mainContext }, Provider { imageGenerationDetailStore }, Provider { uploadRepository }, Provider { analytics },
                        Provider { featureFlags },
                    ),
                )
            },
            Provider { ChildFactory(chatControllerProviders) },
            Provider { ChildFactory(OtherScreen.Providers(Provider { customizeDependencies })) },
            Provider { analytics },
            Provider { featureFlags },
        )
    }

    /** The chat screen over [session]: a rate limit offers the upgrade; a task opens in the task sheet; the photo and item screens are not in the app yet. */
    private fun chatComponent(context: ComponentContext, session: ChatSession): ChatComponent {
        val viewModel = ChatViewModel(
            session, analytics, featureFlags, ChatMetrics(application), context.coroutineScope(mainContext), conversationServer, Dispatchers.IO,
            modelSelectorController,
        )
        val callbacks = ChatCallbacks(
            onRateLimit = { screenPushes.tryEmit(UpgradeScreen("rate_limit")) },
            onTrack = { analytics.track(it) },
            onPhotos = {},
            onItem = {},
            onTaskAction = { screenPushes.tryEmit(TaskEditorScreen(it.id)) },
        )
        return ChatComponent(context, callbacks, viewModel, analytics, application, TaskRunnerFactory())
    }

    /** The Activity in the foreground: Play's billing flow needs one. */
    @Volatile
    var resumedActivity: Activity? = null
        private set

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { resumedActivity = activity }
            override fun onActivityPaused(activity: Activity) { if (resumedActivity === activity) resumedActivity = null }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    val analytics by lazy { Analytics() }

    /** The user-satisfaction score, counted from the analytics events from the start. */
    val analyticsEvent by lazy { AnalyticsEvent(application, (application as GrokApplication).scope, analytics) }

    /** The conversation API (a stand-in server, see README). */
    val conversationServer by lazy { ConversationServer() }

    val recentlyDeletedRepository by lazy {
        RecentlyDeletedRepository({ conversationServer }, Dispatchers.IO, analytics, (application as GrokApplication).scope)
    }

    val recentlyDeletedModule by lazy {
        RecentlyDeletedModule(ControllerProvider({ recentlyDeletedRepository }, { Dispatchers.Main.immediate }), Provider { Dispatchers.Main.immediate })
    }

    /** Voice mode: its remote config, the voice session, and what its screen and camera are built from. */
    val grokVoiceConfigProvider by lazy { GrokVoiceConfigProvider { settingsApi } }
    val voiceRepository by lazy { VoiceRepository(grokVoiceConfigProvider.get()) }
    val permissionChecker by lazy { AndroidPermissionChecker(application, PermissionRequestLauncher(application)) }

    /** The session's user's voice controller (it reads their voice settings once): made anew when the session's user changes. */
    val grokVoiceController: DefaultGrokVoiceController get() = perSession("voice") {
        lateinit var controller: DefaultGrokVoiceController
        DefaultGrokVoiceController(
            application, scope, Dispatchers.Main, grokAnalytics, voiceRepository,
            RoomFactory { VoiceSessionStarter(controller).start() }, AudioLevelMonitor(), ModelPreferences(application),
            VoiceServiceLauncher(application), application as Callbacks, AudioRouter(application), EventDispatcher(scope),
            ParticipantObserver(), permissionChecker,
        ).also { controller = it }
    }

    val voiceModeDependencies by lazy {
        VoiceModeDependencies(
            Dispatchers.Main, { grokVoiceController }, { ageGatingRepository }, { flagsConfig }, permissionChecker, { voiceRepository },
        )
    }

    val cameraPermissionViewModelFactory by lazy {
        CameraPermissionViewModelFactory(dagger.internal.DoubleCheck.lazy(Provider { R.CameraPermissionStore(application) }), instance(scope))
    }

    /** The camera of the session's voice controller. */
    val cameraControllerFactory get() =
        CameraControllerFactory(
            cameraPermissionViewModelFactory, app.di.InstanceFactory(FrameProcessorFactory(grokVoiceController)),
            FrameConfigProviderFactory { settingsApi }, app.di.InstanceFactory(scope), MainContextProvider(),
            app.di.InstanceFactory(application),
        )

    val featureConfigProvider by lazy { FeatureConfigProvider { settingsApi } }

    /** The system-prompt API: each get() builds a repository over grpcClients' stand-in server (see README). */
    val systemPromptRepositoryProvider by lazy {
        SystemPromptRepositoryProvider({ grpcClients }, Provider { AuthState() }, { analytics }, featureConfigProvider)
    }

    /** What the chat screen builds its view of the customization from. */
    val customizeViewModelFactory by lazy {
        CustomizeViewModelFactory(mainContext, { settingsApi }, systemPromptRepositoryProvider, { settingsApi })
    }

    /** What the Customize sheet is built from. */
    val customizeDependencies by lazy { CustomizeDependencies(mainContext, systemPromptRepositoryProvider.get()) }

    /** The Customize sheet as a screen of its own: it closes when it finishes; a save goes [saved] to the chat's view at once. */
    private class ClosingCustomizeActions(private val close: () -> Unit, private val saved: (GrokCustomizationPreset?) -> Unit) :
        CustomizePresetsActions {
        override fun onSaved(preset: GrokCustomizationPreset?) = saved(preset)

        override fun onFinished() = close()
    }

    // ---- the image feed, the liked-media gallery and the camera roll gate

    val ageGatingRepository by lazy { AgeGatingRepository(settingsApi) }

    /** The realtime image channel, on the media server, for the signed-in user (or an anonymous one). */
    val imageWebSocketRegistry by lazy {
        ImageWebSocketRegistry(scope) {
            val channel = mediaServer.connect(signedInUser(sessionHandler.session.value) ?: MediaServer.ANONYMOUS)
            object : RealtimeConnection {
                override val messages = channel.messages
                override fun send(text: String) = channel.send(text)
                override fun close() {
                    channel.close()
                }
            }
        }
    }

    /** Images are downloaded from the media server, which serves the uploaded files under the API's base URI. */
    val imageDownloadManager by lazy {
        ImageDownloadManager(application) { url ->
            mediaServer.file(ApiEndpoints.baseUri.relativize(URI(url)).toString()) ?: throw FileNotFoundException(url)
        }
    }

    val videoModelRepository by lazy { VideoModelRepository() }

    /** Runs the app's background work: video generations (VideoGenerationWorker) on the media API. */
    val workManager by lazy {
        u7.t_2(application) { _, context, params -> VideoGenerationWorker(context, params, grpcClients.mediaClient.value, videoModelRepository) }
    }

    /** The account changes clear its state; its work runs as the user signed in when it is made. */
    val videoGenerationRepository by lazy {
        VideoGenerationRepositoryFactory(
            instance(scope), { GrokClient(sessionHandler.session.drop(1)) }, Provider { WorkManagerWrapperImpl(workManager) },
            instance(User(signedInUser(sessionHandler.session.value) ?: MediaServer.ANONYMOUS)),
        ).get()
    }

    /** The video player: each content the factory makes plays its sources through the one playback controller's player. */
    val videoPlayerFactory by lazy { VideoPlayerFactory(dagger.Lazy { o1.e_2 { url -> mediaServer.file(ApiEndpoints.baseUri.relativize(URI(url)).toString()) } }) }
    val videoPlaybackController by lazy { o1.h_2(application) }

    val mediaDataSource by lazy {
        ScopedMediaLikeDataSourceFactory(instance(scope), Provider { grpcClients }, Provider { analytics }, Provider { AuthState() }).get()
    }

    val likedMediaRepository by lazy { ImageRepository({ grpcClients.mediaClient.value }, scope) }

    val uploadRepository by lazy {
        UploadRepository({ grpcClients.fileUploadClient }, Dispatchers.IO, CallTracer { name, millis, succeeded ->
            LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }
                .forEach { it.log("UploadRepository", "$name took $millis ms (succeeded: $succeeded)", null) }
        }, application.contentResolver)
    }

    /** Each image feed screen's repository: its pages of posts, and the images it asks the realtime channel for. */
    private val promptRepository by lazy {
        PromptRepository { seedConfig, context ->
            ImageFeedRepository(
                seedConfig, ImageGenerationRepository().apply { history = FeedPaging({ grpcClients.mediaClient.value }) },
                imageWebSocketRegistry, analytics, analytics, FeedStore(), context,
                Deps(Deps.Status(sessionHandler.session.map { it != null })),
                ScopeInput(scope, ScopeInput.Holder(flowOf(emptySet())), ScopeInput.Holder(flowOf(true))),
            )
        }
    }

    val imageActionHandlerFactory by lazy {
        ImageActionHandlerFactory({ imageDownloadManager }, { ShareHelper(application) }, { imageWebSocketRegistry }, { videoGenerationRepository })
    }

    val imageFeedComponentFactory by lazy {
        ImageFeedComponentFactory(
            ImageFeedDependencies(
                Provider { ImageFeedControllerFactory(ImageFeedControllerFactory.Providers(Provider { promptRepository }, Provider { mainContext })) },
                Provider { ImageGenFeatureRepository(settingsApi) },
                Provider { imageWebSocketRegistry },
                Provider { imageActionHandlerFactory },
                Provider {
                    MainMediaRepositoryFactory(
                        MediaRepositories(
                            Provider { videoGenerationRepository }, Provider { mediaDataSource }, Provider { uploadRepository },
                            Provider { analytics }, Provider { Dispatchers.Default },
                        ),
                    )
                },
                ImageFeedStoreFactory(Provider { scope }, Provider { videoGenerationRepository }, Provider { mediaDataSource }),
                Provider { likedMediaRepository },
                Provider { analytics },
                Provider { permissionChecker },
                Provider { ageGatingRepository },
                Provider { ToastPresenter(application) },
                Provider { imageDownloadManager },
                Provider { ShareHelper(application) },
                Provider { ImagineLoggingHelper(analytics) },
                Provider { GallerySaver(imageDownloadManager, LocalImageSource(application)) },
                Provider { mainContext },
            ),
        )
    }

    /** The image feed's way back, on to its routes (feedRoute), or to another feed. */
    private fun imageFeedCallbacks(close: () -> Unit) = object : ImageFeedCallbacks {
        override fun onBack() = close()

        override fun onDismiss() = close()

        override fun onNavigate(route: String) = feedRoute(route)

        override fun onOpenFeed(seedConfig: SeedConfig) {
            screenRequests.tryEmit(ImageFeedScreen(seedConfig))
        }
    }

    /** A feed's route: its liked-media gallery or the camera roll gate on top, or else the upgrade screen in its place. */
    private fun feedRoute(route: String) {
        when (route) {
            "likedMedia" -> screenPushes.tryEmit(LikedMediaScreen)
            "cameraRollGate" -> screenPushes.tryEmit(CameraRollGateScreen)
            else -> screenRequests.tryEmit(UpgradeScreen(route))
        }
    }

    private fun galleryOutput(close: () -> Unit) = object : TTADetailComponent {
        override fun onDetail(seedConfig: SeedConfig) {
            screenPushes.tryEmit(ImageFeedScreen(seedConfig))
        }

        override fun onBack() = close()
    }
}
