// Stand-ins for kotlinx.coroutines' withContext, handleCoroutineException and the block runInterruptible runs, under
// invented names.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.runInterruptible
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object CoroutineCalls {
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun handleException(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}

/** Runs [block] so that cancelling the coroutine interrupts the thread it blocks. */
class InterruptibleBlock(val block: () -> Any?, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = runInterruptible { block() }
}
