package flowops

import app.voice.DefaultGrokVoiceController
import io.livekit.android.room.participant.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The room's remote participants as whether anyone, the agent, is there (kind 5). */
class RoomFlowTransform(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect {
            collector.emit(
                when (kind) {
                    5 -> (it as Map<*, *>).isNotEmpty()
                    else -> throw IllegalArgumentException("kind $kind")
                },
            )
        }
    }
}

/** The active speakers without the local participant (kind 4). */
class ControllerFlowTransform(
    private val upstream: Flow<Any?>,
    private val controller: DefaultGrokVoiceController,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { speakers ->
            collector.emit(
                when (kind) {
                    4 -> (speakers as List<*>).filterNot { controller.isLocalParticipant(it as Participant) }
                    else -> throw IllegalArgumentException("kind $kind")
                },
            )
        }
    }
}

/** Two lists of speakers are the same when they hold the same identities. */
class RoomFlowOperation : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean =
        (old as List<*>).map { (it as Participant).identity } == (new as List<*>).map { (it as Participant).identity }
}
