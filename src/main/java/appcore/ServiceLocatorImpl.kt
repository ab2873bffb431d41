package appcore

import ai.x.grok.GrokApplication
import android.app.Application
import app.autoinit.AutoInitializableSet
import app.grok.recentlydeleted.ControllerProvider
import app.grok.recentlydeleted.RecentlyDeletedModule
import conversationapi.ConversationServer
import grok.analytics.Analytics
import initializers.AutoInitializer
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import store.RecentlyDeletedRepository

/**
 * The app's object graph: the one place where the program creates its repositories, API clients and the
 * factories and providers of its screens.
 */
class ServiceLocatorImpl(override val application: Application) : ServiceLocator {
    /** What the app starts with; GrokApplication.onCreate runs each once, last. */
    private val autoInitializers: Set<AutoInitializer> by lazy { linkedSetOf() }

    @JvmField
    val autoInitializableSetProvider = Provider { AutoInitializableSet(autoInitializers) }

    val analytics by lazy { Analytics() }

    /** The conversation API (a stand-in server, see README). */
    val conversationServer by lazy { ConversationServer() }

    val recentlyDeletedRepository by lazy {
        RecentlyDeletedRepository({ conversationServer }, Dispatchers.IO, analytics, (application as GrokApplication).scope)
    }

    val recentlyDeletedModule by lazy {
        RecentlyDeletedModule(ControllerProvider({ recentlyDeletedRepository }, { Dispatchers.Main.immediate }), Dispatchers.Main.immediate)
    }
}
