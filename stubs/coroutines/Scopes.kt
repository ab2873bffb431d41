// Stand-in for kotlinx.coroutines' coroutineScope under an invented name: runs the block in a child scope.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object Scopes {
    @JvmStatic
    suspend fun withScope(block: suspend (CoroutineScope) -> Unit) = coroutineScope { block(this) }
}
