/*
 * Adapts a LoadOwner into a suspending lambda that, when invoked in a coroutine, calls
 * loadSuspending with the stored scope.
 */
package app.callbacks

import androidx.lifecycle.D_2
import kotlinx.coroutines.CoroutineScope

class SuspendingLoader(val owner: LoadOwner, val scope: D_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        this.owner.loadSuspending(this.scope)
    }
}
