// Stand-in for Compose's async font load coroutine under its obfuscated name: runs the loader.
package l4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class w_2(private val loader: h_2, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loader.load()
}
