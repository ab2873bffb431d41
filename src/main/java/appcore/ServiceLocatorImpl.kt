package appcore

import android.app.Application
import app.autoinit.AutoInitializableSet
import initializers.AutoInitializer
import javax.inject.Provider

/**
 * The app's object graph: the one place where the program creates its repositories, API clients and the
 * factories and providers of its screens.
 */
class ServiceLocatorImpl(override val application: Application) : ServiceLocator {
    /** What the app starts with; GrokApplication.onCreate runs each once, last. */
    private val autoInitializers: Set<AutoInitializer> by lazy { linkedSetOf() }

    @JvmField
    val autoInitializableSetProvider = Provider { AutoInitializableSet(autoInitializers) }
}
