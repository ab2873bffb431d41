/*
 * Supplies coroutine contexts to the object graph: the default dispatcher for work off the main
 * thread, and the main thread's immediate dispatcher.
 */
package app.dispatch

import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for work off the main thread. */
object DispatcherModule {
    val dispatcherProvider: Provider<CoroutineDispatcher> = Provider { Dispatchers.Default }
}

class MainContextProvider : Provider<CoroutineContext> {
    override fun get(): CoroutineContext = Dispatchers.Main.immediate
}
