package appcore

import ai.x.grok.GrokApplication
import android.app.Application
import android.content.Context
import app.autoinit.AutoInitializableSet
import app.messaging.data.ClientProvider
import app.messaging.data.ConsumptionRepository
import app.messaging.data.ConsumptionRepositoryFactory
import client.MessagingClient
import credentials.FlagsConfig
import dagger.internal.InstanceFactory
import datagateway.DataGatewayConfigStore
import datagateway.DataGatewayNetworkImplFactory
import datagateway.DataGatewayServiceImpl
import datagateway.DataGatewayServiceImplFactory
import datagateway.NetworkFetcher
import datagateway.UserDataHolder
import dispatch.IoContextFactory
import grok.tasks.GrokTasksFlagCache
import initializers.AutoInitializer
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import analytics.GrokAnalytics
import analytics.GrokLoginOptions
import app.auth.AuthHelper
import app.imagegen.AuthState
import app.imagegen.ImageGenerationDetailPreferencesStore
import app.imagegen.RepositoryProvider
import app.paywall.ImageGenPaywallHandler
import app.state.SuperGrokDependencies
import app.ui.support.ComponentContext
import args.GrokLoginComponentArgs
import auth.GrokAuthRepository
import auth_frontend.AuthFrontendClient
import grok.analytics.BooleanFlagKey
import grok.analytics.SettingsApi
import grok.analytics.SettingsResponse
import grok.analytics.SettingsScope
import grpc.GrpcClients
import kotlinx.coroutines.Dispatchers
import login.LoginComponent
import login.TokenHolder
import navigation.LoginCallbacks
import session.SessionHandler
import ui.ResourceContext
import app.agegating.AgeGatingRepository
import app.callbacks.FrameProcessorFactory
import app.camera.CameraControllerFactory
import app.camera.FrameConfigProviderFactory
import app.camera2.CameraPermissionViewModelFactory
import app.dispatch.MainContextProvider
import app.permission.AndroidPermissionChecker
import app.permission.PermissionRequestLauncher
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
import app.dispatch.RootDependencies
import app.dispatch.ScreenConfig
import app.grok.recentlydeleted.ControllerProvider
import app.grok.recentlydeleted.RecentlyDeletedModule
import conversationapi.ConversationServer
import grok.analytics.Analytics
import grok.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import store.RecentlyDeletedRepository

/**
 * The app's object graph: the one place where the program creates its repositories, API clients and the
 * factories and providers of its screens.
 */
class ServiceLocatorImpl(override val application: Application) : ServiceLocator {
    private val scope: CoroutineScope get() = (application as GrokApplication).scope

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> instance(value: T) = InstanceFactory.create(value) as InstanceFactory<T>

    /** What the app starts with; GrokApplication.onCreate runs each once, last. */
    private val autoInitializers: Set<AutoInitializer> by lazy {
        linkedSetOf(AutoInitializer { dataGatewayService }, AutoInitializer { analyticsEvent })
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

    val grokTasksFlagCache by lazy { GrokTasksFlagCache(dataGatewayService) }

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
    val sessionHandler by lazy { SessionHandler() }
    val tokenHolder by lazy { TokenHolder() }
    val authFrontendClient by lazy { AuthFrontendClient() }
    val grokAuthRepository by lazy { GrokAuthRepository(authFrontendClient) }
    val grpcClients by lazy { GrpcClients { sessionHandler.session.value?.userId } }

    val settingsApi: SettingsApi get() = dataGatewayService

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

    /** The session store; the app starts with an anonymous session open. */
    val sessionStore by lazy { m.e_2(W.h_2(W.g_2())) }

    /** Screen configurations that replace the current screen. */
    val screenRequests = MutableSharedFlow<ScreenConfig>(extraBufferCapacity = 16)

    val rootDependencies by lazy { RootDependencies(sessionStore, screenRequests) }

    val analytics by lazy { Analytics() }

    /** The user-satisfaction score, counted from the analytics events from the start. */
    val analyticsEvent by lazy { AnalyticsEvent(application, (application as GrokApplication).scope, analytics) }

    /** The conversation API (a stand-in server, see README). */
    val conversationServer by lazy { ConversationServer() }

    val recentlyDeletedRepository by lazy {
        RecentlyDeletedRepository({ conversationServer }, Dispatchers.IO, analytics, (application as GrokApplication).scope)
    }

    val recentlyDeletedModule by lazy {
        RecentlyDeletedModule(ControllerProvider({ recentlyDeletedRepository }, { Dispatchers.Main.immediate }), Dispatchers.Main.immediate)
    }

    /** Voice mode: its remote config, the voice session, and what its screen and camera are built from. */
    val grokVoiceConfigProvider by lazy { GrokVoiceConfigProvider { settingsApi } }
    val voiceRepository by lazy { VoiceRepository(grokVoiceConfigProvider.get()) }
    val permissionChecker by lazy { AndroidPermissionChecker(application, PermissionRequestLauncher(application)) }

    val grokVoiceController: DefaultGrokVoiceController by lazy {
        DefaultGrokVoiceController(
            application, scope, Dispatchers.Main, grokAnalytics, voiceRepository,
            RoomFactory { VoiceSessionStarter(grokVoiceController).start() }, AudioLevelMonitor(), ModelPreferences(application),
            VoiceServiceLauncher(application), application as Callbacks, AudioRouter(application), EventDispatcher(scope),
            ParticipantObserver(), permissionChecker,
        )
    }

    val voiceModeDependencies by lazy {
        VoiceModeDependencies(Dispatchers.Main, { grokVoiceController }, { AgeGatingRepository() }, { flagsConfig }, permissionChecker)
    }

    val cameraPermissionViewModelFactory by lazy {
        CameraPermissionViewModelFactory(dagger.internal.DoubleCheck.lazy(Provider { R.CameraPermissionStore(application) }), instance(scope))
    }

    val cameraControllerFactory by lazy {
        CameraControllerFactory(
            cameraPermissionViewModelFactory, app.di.InstanceFactory(FrameProcessorFactory(grokVoiceController)),
            FrameConfigProviderFactory { settingsApi }, app.di.InstanceFactory(scope), MainContextProvider(),
            app.di.InstanceFactory(application),
        )
    }
}
