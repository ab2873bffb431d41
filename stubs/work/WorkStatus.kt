// Stand-in for WorkManager's WorkInfo and Data (Google Maven only) under invented names: a work request's id, tags
// and output data.
package work

import java.util.UUID

class WorkStatus(val id: UUID, val tags: Set<String>, val outputData: WorkData)

class WorkData(private val values: Map<String, Any?>) {
    fun getString(key: String): String? = values[key] as? String
}
