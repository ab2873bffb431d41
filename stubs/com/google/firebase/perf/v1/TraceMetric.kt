// Stand-in for the performance SDK's trace message and session message (protobuf-lite, Google Maven only): a message
// that its builder changes until build(); a change after build() works on a copy (copyOnWrite), as generated code does.
package com.google.firebase.perf.v1

data class PerfSession(val sessionId: String)

/**
 * Every field is a public property of the built message here, so it can still be changed after
 * build(); a protobuf-lite message exposes only getters.
 */
class TraceMetric private constructor(
    var name: String = "",
    var startTime: Long = 0,
    var duration: Long = 0,
    val counters: MutableMap<String, Long> = LinkedHashMap(),
    val subtraces: MutableList<TraceMetric> = ArrayList(),
    val mutableCustomAttributesMap: MutableMap<String, String> = LinkedHashMap(),
    val perfSessions: MutableList<PerfSession> = ArrayList(),
) {
    /**
     * Public and in place, with no copy; in protobuf-lite only the builder adds sessions.
     */
    fun addAllPerfSessions(sessions: List<PerfSession>) {
        perfSessions.addAll(sessions)
    }

    internal fun copy() = TraceMetric(
        name, startTime, duration, LinkedHashMap(counters), ArrayList(subtraces),
        LinkedHashMap(mutableCustomAttributesMap), ArrayList(perfSessions),
    )

    class Builder internal constructor() {
        var instance: Any = TraceMetric()
            private set
        private var built = false

        fun copyOnWrite() {
            if (built) {
                instance = (instance as TraceMetric).copy()
                built = false
            }
        }

        private fun edit(change: TraceMetric.() -> Unit): Builder {
            copyOnWrite()
            (instance as TraceMetric).change()
            return this
        }

        fun setName(value: String) = edit { name = value }
        fun setStartTime(value: Long) = edit { startTime = value }
        fun setDuration(value: Long) = edit { duration = value }
        fun putCounters(key: String, value: Long) = edit { counters[key] = value }
        fun addSubtrace(value: TraceMetric) = edit { subtraces.add(value) }

        fun build(): TraceMetric {
            built = true
            return instance as TraceMetric
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
