// Stand-in for the Compose runtime's snapshotFlow under an invented name: hands on to the real one.
package runtime

import kotlinx.coroutines.flow.Flow

object SnapshotStates {
    /** A flow of [block]'s value, given again each time a snapshot state it reads changes. */
    @JvmStatic
    fun <T> snapshotFlow(block: () -> T): Flow<T> = androidx.compose.runtime.snapshotFlow(block)
}
