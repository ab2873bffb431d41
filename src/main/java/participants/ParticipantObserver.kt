package participants

import io.livekit.android.room.participant.Participant
import kotlinx.coroutines.flow.MutableStateFlow

/** The identities of the others in the voice room. */
class ParticipantObserver {
    val participants = MutableStateFlow<List<String>>(emptyList())

    fun observe(remote: List<Participant>) {
        participants.value = remote.mapNotNull { it.identity }
    }
}
