package dispatch

import dagger.internal.Factory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Provides the context for blocking I/O. */
class IoContextFactory : Factory<CoroutineContext> {
    override fun get(): CoroutineContext = Dispatchers.IO
}
