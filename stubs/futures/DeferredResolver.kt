// Stand-in for the concurrent-futures resolver block under an invented name: completes the future with the
// Deferred's outcome ([tag] names it).
package futures

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class DeferredResolver(val kind: Int, val deferred: Deferred<Any?>, val tag: String) : (CompletableFuture<Any?>) -> Any? {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(future: CompletableFuture<Any?>): Any? {
        deferred.invokeOnCompletion { error ->
            if (error != null) future.completeExceptionally(error) else future.complete(deferred.getCompleted())
        }
        return tag
    }
}
