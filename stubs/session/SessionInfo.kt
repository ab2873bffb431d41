// Stand-in for the performance SDK's session under an invented name, and its conversion to session messages.
package session

import com.google.firebase.perf.v1.PerfSession

class SessionInfo(val sessionId: String) {
    companion object {
        /** The sessions as messages, in their order; null when there are none. */
        @JvmStatic
        fun toProtoArray(sessions: List<SessionInfo>): Array<PerfSession>? =
            if (sessions.isEmpty()) null else Array(sessions.size) { PerfSession(sessions[it].sessionId) }
    }
}
