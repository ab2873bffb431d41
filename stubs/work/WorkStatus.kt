// Stand-in for WorkManager's WorkInfo and Data (Google Maven only) under invented names: a work request's id, tags,
// output data, state and progress.
package work

import java.util.UUID
import t7.K

typealias WorkData = androidx.work.Data

data class WorkStatus(
    val id: UUID,
    val tags: Set<String>,
    val outputData: WorkData,
    val state: K = K.SUCCEEDED,
    val progress: WorkData = WorkData(emptyMap()),
) {
    /** The state. */
    fun a(): K = state
}
