package appcore

import analytics.GrokAnalytics
import analytics.GrokLoginOptions
import android.app.Application
import app.auth.AuthHelper
import app.autoinit.AutoInitializableSet
import app.flags.FlagsConfig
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
import initializers.AutoInitializer
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import login.LoginComponent
import login.TokenHolder
import navigation.LoginCallbacks
import session.SessionHandler
import ui.ResourceContext

/**
 * The app's object graph: the one place where the program creates its repositories, API clients and the
 * factories and providers of its screens.
 */
class ServiceLocatorImpl(override val application: Application) : ServiceLocator {
    /** What the app starts with; GrokApplication.onCreate runs each once, last. */
    private val autoInitializers: Set<AutoInitializer> by lazy { linkedSetOf() }

    @JvmField
    val autoInitializableSetProvider = Provider { AutoInitializableSet(autoInitializers) }

    private val mainContext = Dispatchers.Main.immediate

    val grokAnalytics by lazy { GrokAnalytics() }
    val sessionHandler by lazy { SessionHandler() }
    val tokenHolder by lazy { TokenHolder() }
    val authFrontendClient by lazy { AuthFrontendClient() }
    val grokAuthRepository by lazy { GrokAuthRepository(authFrontendClient) }
    val grpcClients by lazy { GrpcClients { sessionHandler.session.value?.userId } }

    /** The feature config, until its own issue brings the real one: no flag is on and every scope is empty. */
    val settingsApi: SettingsApi by lazy {
        object : SettingsApi {
            override suspend fun getBooleanValue(flagKey: BooleanFlagKey) = false
            override suspend fun getStringValue(settingsScope: SettingsScope) = SettingsResponse(emptyMap())
        }
    }

    fun loginComponent(componentContext: ComponentContext, args: GrokLoginComponentArgs, callbacks: LoginCallbacks) =
        LoginComponent(
            componentContext, args, callbacks, grokAuthRepository, sessionHandler, tokenHolder, grokAnalytics,
            GrokLoginOptions(), mainContext, ResourceContext(application),
        )

    val superGrokDependencies by lazy {
        SuperGrokDependencies(
            Dispatchers.Default, mainContext, Provider { grpcClients }, Provider { AuthHelper(grpcClients) },
            Provider { FlagsConfig() }, Provider { grokAnalytics }, Provider { AuthState() }, Provider { settingsApi },
        )
    }

    val imageGenerationDetailStore by lazy { ImageGenerationDetailPreferencesStore() }

    val imageGenRepositoryProvider by lazy {
        RepositoryProvider(Provider { grpcClients }, Provider { grokAnalytics }, Provider { imageGenerationDetailStore }, Provider { ImageGenPaywallHandler() })
    }
}
