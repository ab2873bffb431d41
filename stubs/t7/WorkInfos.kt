// Stand-in for WorkManager's WorkInfo, its State and WorkQuery.Builder (Google Maven only) under obfuscated names:
// K = the state, L_2 = the work info, O_2 = the query builder (a(tags) = fromTags, a(states) = addStates, b() = build).
package t7

import androidx.work.WorkQuery

enum class K {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

    val isFinished: Boolean get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
}

typealias L_2 = work.WorkStatus

class O_2 private constructor(private val tags: List<String>) {
    private val states = mutableListOf<K>()

    fun a(states: List<K>): O_2 = apply { this.states += states }

    fun b(): WorkQuery = WorkQuery(emptyList(), emptyList(), tags, states.toList())

    companion object {
        fun a(tags: List<String>): O_2 = O_2(tags)
    }
}
