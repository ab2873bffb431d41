package app.voice

import analytics.AnalyticsEvent
import app.permission.PermissionType
import flowpairs.ValueChange
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livesession.AudioControls

/*
 * The pieces VoiceSessionStarter joins the room's flows to the controller with.
 */

/** The room's state as the session's connection state; a connected room without the microphone permission is MissingPermission. */
class RoomStateHandler(private val controller: DefaultGrokVoiceController, continuation: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? = when (state as Room.State) {
        Room.State.CONNECTING, Room.State.RECONNECTING -> ConnectionState.Connecting
        Room.State.DISCONNECTED -> ConnectionState.Disconnected
        Room.State.CONNECTED ->
            if (controller.permissionChecker.areGranted(listOf(PermissionType.RECORD_AUDIO))) ConnectionState.Connected
            else ConnectionState.MissingPermission
    }
}

/** Whether the agent is in the room; when it is, the remote participants are handed to the participant observer. */
class RoomEventsHandler(private val controller: DefaultGrokVoiceController, continuation: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(agentPresent: Any?): Any? {
        if (agentPresent as Boolean) {
            controller.participantObserver.observe(controller.awaitVoiceSession().remoteParticipants.values.toList())
        }
        return agentPresent
    }
}

object RoomFlowsCombiner : suspend (Array<Any?>) -> Any? {
    override suspend fun invoke(values: Array<Any?>): Any? = Triple(values[0], values[1], values[2])
}

object StateCombiner : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(active: Any?, state: Any?): Any? = active to state
}

/**
 * Kind 0: a change of connection (previous, current); 1: the state's connection; 3: session activity with the
 * state; 4: the room's connection, the agent's presence and the audio controls.
 */
class ControllerFlowCollector(private val controller: DefaultGrokVoiceController, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val change = value as ValueChange<*>
                if (change.current == ConnectionState.Connected && change.previous != ConnectionState.Connected) {
                    controller.stateHolder.update { it.copy(timestamps = it.timestamps.copy(callStartedAt = System.currentTimeMillis())) }
                }
                if (change.previous == ConnectionState.Connected && change.current == ConnectionState.Disconnected) {
                    controller.trackEvent(AnalyticsEvent.VOICE_MODE_DISCONNECTED)
                    controller.serviceLauncher.stop()
                }
            }
            1 -> {
                val connection = value as ConnectionState
                controller.sessionFlag.active.value = connection == ConnectionState.Connected
                controller.eventDispatcher.events.emit(connection)
            }
            3 -> if ((value as Pair<*, *>).first == true) controller.notifyForeground()
            4 -> {
                val (connection, _, controls) = value as Triple<*, *, *>
                val audio = controls as AudioControls
                controller.awaitVoiceSession().setRemoteAudioEnabled(!audio.deafened)
                controller.stateHolder.update { it.copy(connection = connection as ConnectionState, deafened = audio.deafened) }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** Each time the session connects, sends it its config; a sent config opens the microphone. */
class RoomConnectionTask(
    private val room: Room,
    private val controller: DefaultGrokVoiceController,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.stateHolder.map { it.connection }.distinctUntilChanged().collect { connection ->
            if (connection == ConnectionState.Connected && room.state.value == Room.State.CONNECTED) {
                controller.sendSessionConfig(buildSessionConfig(controller.voiceSettings(), null))
            }
        }
    }
}

/** The loudest active speaker's level, as the session's audio level. */
class RoomSignalCollector(private val controller: DefaultGrokVoiceController, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(speakers: Any?) {
        controller.audioLevelMonitor.levels.value = (speakers as List<*>).maxOfOrNull { (it as Participant).audioLevel } ?: 0f
    }
}

/** The voice control receiver's actions: 2 ends the session, 3 mutes, 4 unmutes. */
class ReceiverCallback(private val controller: DefaultGrokVoiceController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> controller.stop()
            3 -> controller.setMute(true)
            4 -> controller.setMute(false)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
