// Stand-in for the Compose runtime's snapshotFlow and collectAsState under an invented name: hands on to the real ones.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

object SnapshotStates {
    /** A flow of [block]'s value, given again each time a snapshot state it reads changes. */
    @JvmStatic
    fun <T> snapshotFlow(block: () -> T): Flow<T> = androidx.compose.runtime.snapshotFlow(block)

    /** StateFlow.collectAsState in [context] (bit 0 of [defaults]: the empty context). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<T> =
        RuntimeUtils.collectAsState(flow, context.takeIf { defaults and 1 == 0 }, composer, changed, defaults) as State<T>
}
