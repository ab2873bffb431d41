// Stand-in for the voice-room server: its token endpoint (the app's token call) and its rooms. A token admits its
// holder to one room, where the voice agent is already a participant; each room keeps its participants, their
// tracks and the data they send in memory. A test may take the server out of reach for a number of connects.
package voiceroom

import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object VoiceRoomServer {
    const val AGENT = "agent"

    /** Connects still to refuse, as an unreachable server would. */
    @Volatile
    var unreachableConnects = 0

    val connectAttempts = AtomicInteger()
    val rooms = ConcurrentHashMap<String, ServerRoom>()
    private val grants = ConcurrentHashMap<String, Grant>()
    private val users = AtomicInteger()

    class Grant(val identity: String, val room: String, val sessionConfig: String)

    class Token(val token: String, val requestId: String)

    /** The token endpoint: a token for a new participant of the conversation's room, with its session config. */
    fun createToken(conversationId: String?, sessionConfig: String): Token {
        val token = UUID.randomUUID().toString()
        grants[token] = Grant("user-${users.incrementAndGet()}", "voice-${conversationId ?: token}", sessionConfig)
        return Token(token, UUID.randomUUID().toString())
    }

    /** Admits the holder of [token] to its room. */
    fun join(url: String, token: String): Member {
        connectAttempts.incrementAndGet()
        if (unreachableConnects > 0) {
            unreachableConnects--
            throw IOException("$url could not be reached")
        }
        val grant = grants[token] ?: throw IOException("$url refused the token")
        val room = rooms.getOrPut(grant.room) { ServerRoom(grant.room).apply { participants[AGENT] = mutableMapOf() } }
        room.participants[grant.identity] = mutableMapOf()
        return Member(room, grant.identity)
    }

    class ServerRoom(val name: String) {
        /** Each participant's tracks by name, with whether the track is muted. */
        val participants = ConcurrentHashMap<String, MutableMap<String, Boolean>>()

        /** The data each participant sent, by topic. */
        val data = ConcurrentHashMap<String, MutableList<ByteArray>>()
    }

    class Member(val room: ServerRoom, val identity: String) {
        val connected get() = room.participants.containsKey(identity)

        fun publish(track: String, muted: Boolean) {
            room.participants[identity]?.set(track, muted) ?: throw IOException("not in the room")
        }

        fun send(topic: String, payload: ByteArray) {
            if (!connected) throw IOException("not in the room")
            room.data.getOrPut(topic) { mutableListOf() }.add(payload)
        }

        fun leave() {
            room.participants.remove(identity)
        }
    }
}
