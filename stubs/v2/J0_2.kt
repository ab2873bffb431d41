// Stand-in for a settle coroutine under an obfuscated name: settles its state and those registered under it.
package v2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class J0_2(private val state: K0_2, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.settled = true
        state.j.forEach { it.settled = true }
    }
}
