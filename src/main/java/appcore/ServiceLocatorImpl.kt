package appcore

import ai.x.grok.GrokApplication
import android.app.Application
import app.autoinit.AutoInitializableSet
import app.dispatch.RootDependencies
import app.dispatch.ScreenConfig
import app.grok.recentlydeleted.ControllerProvider
import app.grok.recentlydeleted.RecentlyDeletedModule
import conversationapi.ConversationServer
import grok.analytics.Analytics
import grok.analytics.AnalyticsEvent
import initializers.AutoInitializer
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import store.RecentlyDeletedRepository

/**
 * The app's object graph: the one place where the program creates its repositories, API clients and the
 * factories and providers of its screens.
 */
class ServiceLocatorImpl(override val application: Application) : ServiceLocator {
    /** What the app starts with; GrokApplication.onCreate runs each once, last. */
    private val autoInitializers: Set<AutoInitializer> by lazy { linkedSetOf(AutoInitializer { analyticsEvent }) }

    @JvmField
    val autoInitializableSetProvider = Provider { AutoInitializableSet(autoInitializers) }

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
        RecentlyDeletedModule(ControllerProvider({ recentlyDeletedRepository }, { Dispatchers.Main.immediate }), Provider { Dispatchers.Main.immediate })
    }
}
