package roomflows

import io.livekit.android.room.Room
import kotlinx.coroutines.flow.Flow

/** One of the room's observable properties, as a flow: 9 the active speakers, 10 the remote participants, 11 the state. */
class RoomFlowSelector(private val room: Room, private val kind: Int) : () -> Flow<*> {
    override fun invoke(): Flow<*> = when (kind) {
        9 -> room.activeSpeakers
        10 -> room.remoteParticipantsFlow
        11 -> room.state
        else -> throw IllegalArgumentException("kind $kind")
    }
}
