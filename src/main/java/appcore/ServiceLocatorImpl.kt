package appcore

import ai.x.grok.GrokApplication
import analytics.GrokAnalytics
import analytics.GrokLoginOptions
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.args.ComponentArgs
import app.auth.AuthHelper
import app.autoinit.AutoInitializableSet
import app.customize.CustomizeDependencies
import app.customize.CustomizePresetsActions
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
import ui.ResourceContext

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
    val sessionHandler by lazy { SessionHandler(flagsConfig) }
    val tokenHolder by lazy { TokenHolder() }
    val authFrontendClient by lazy { AuthFrontendClient() }
    val grokAuthRepository by lazy { GrokAuthRepository(authFrontendClient) }
    /** The system-prompt API (a stand-in server, see README). */
    val systemPromptServer by lazy { SystemPromptServer() }
    val grpcClients by lazy { GrpcClients({ sessionHandler.session.value?.userId }, systemPromptServer) }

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

    val rootDependencies by lazy { RootDependencies(sessionStore, screenRequests, ::screenComponent) }

    /**
     * The component of a screen that has one: sign-in, the upgrade screen, the Customize sheet (each closed by [close])
     * and recently deleted.
     */
    private fun screenComponent(config: ScreenConfig, context: ComponentContext, close: () -> Unit): Any? = when (config) {
        is LoginScreen -> loginComponent(context, GrokLoginComponentArgs(config.authCode, config.authState, config.loginHint), close)
        is UpgradeScreen -> superGrokDependencies.create(context, close, ComponentArgs(config.source), resumedActivity ?: application)
        is RecentlyDeletedScreen -> recentlyDeletedModule.create(context, Unit)
        is CustomizeScreen -> customizeDependencies.create(context, ClosingCustomizeActions(close))
        else -> null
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

    /** The Customize sheet as a screen of its own: it closes when it finishes; the chat screen reads the saved choice when it starts again. */
    private class ClosingCustomizeActions(private val close: () -> Unit) : CustomizePresetsActions {
        override fun onSaved(preset: GrokCustomizationPreset?) = Unit

        override fun onFinished() = close()
    }
}
