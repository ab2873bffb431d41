/*
 * Runs a voice session: it keeps the UI-facing VoiceState in a state flow, fetches a room token
 * from the repository, connects a lazily created LiveKit room with one retry, and tears that room
 * down again. UI calls update the state at once and hand slower work (repository, room, audio
 * routing) to coroutines on the combined scope. Events sent through trackEvent, setSettingChange
 * and the error reporters all pass through trackWithProperties, which adds the current token
 * request id. After mute, stop and resume changes, notifyForeground refreshes the voice service
 * while a connection exists. stop hands teardown to a debouncer that resume can cancel, and a
 * mutex serializes disconnect.
 */
package app.voice

import ai.x.grok.voice.service.GrokVoiceService
import grok.analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import audio.AudioLevelMonitor
import callbacks.Callbacks
import com.google.android.gms.internal.measurement.N1_2
import com.squareup.wire.GrpcException
import devices.isHeadsetConnected
import io.livekit.android.LiveKit
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.util.LoggingLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import livesession.AudioRouter
import livesession.EventDispatcher
import livesession.SessionConfigSender
import logging.LogFailure
import logging.LogLevel
import logging.Logs
import model.SelectedModel
import modelselection.selectedModel
import outcome.Outcome
import participants.ParticipantObserver
import permissions.Permission
import permissions.PermissionChecker
import preferences.ModelPreferences
import retry.Backoff
import rooms.RoomFactory
import sessionflag.SessionFlag
import timber.log.Timber
import timing.Debouncer
import voicedata.VoiceRepository
import voiceservice.VoiceServiceLauncher
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("Unused")
class DefaultGrokVoiceController(
    internal val context: Context,
    appScope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    private val analytics: Analytics,
    internal val voiceRepository: VoiceRepository,
    private val roomFactory: RoomFactory,
    internal val audioLevelMonitor: AudioLevelMonitor,
    private val modelPreferences: ModelPreferences,
    internal val serviceLauncher: VoiceServiceLauncher,
    private val callbacks: Callbacks,
    internal val audioRouter: AudioRouter,
    internal val eventDispatcher: EventDispatcher,
    internal val participantObserver: ParticipantObserver,
    internal val permissionChecker: PermissionChecker,
) : GrokVoiceController {
    /**
     * Every coroutine launched here runs on the given dispatcher and is cancelled along with
     * appScope's job.
     */
    internal val scope: CoroutineScope = appScope + dispatcher
    /**
     * Headset state is read once, at construction; nothing in this class updates it afterwards.
     */
    internal val stateHolder = MutableStateFlow(VoiceState(headsetConnected = isHeadsetConnected(context)))
    override val state: MutableStateFlow<VoiceState>
        get() = stateHolder

    /**
     * The room is built on the first awaitVoiceSession call, and every later call reuses the same
     * instance.
     */
    private val roomDeferred: Deferred<Room> = scope.async(start = CoroutineStart.LAZY) {
        roomFactory.create()
    }
    internal val sessionFlag = SessionFlag().apply {
        this.scope = this@DefaultGrokVoiceController.scope
        active = MutableStateFlow(false)
    }

    /** The room's transport; null keeps the SDK's own. */
    internal val connector: Any? = null

    // Holds the pending action scheduled by stop(); resume() cancels it.
    private val stopTimer = Debouncer(scope)
    /**
     * Guards disconnect so that concurrent teardowns, such as one from stop and one from a connect
     * retry, run one after another.
     */
    private val mutex = Mutex()
    /**
     * Set true when a token fetch starts and false once connectRoom finishes or the token fetch
     * fails.
     */
    private val connecting = MutableStateFlow(false)

    init {
        Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, "init block", null) }
        LiveKit.loggingLevel = LoggingLevel.DEBUG
        // Plants a debug tree only if none is present, so that creating a second controller does
        // not duplicate every Timber line.
        if (Timber.forest().none { it is Timber.DebugTree }) {
            Timber.plant(Timber.DebugTree())
        }

        // Runs until the audio level flow ends, so it gets its own coroutine rather than blocking
        // construction.
        scope.launch {
            collectAudioState()
        }
    }

    override fun toggleSettings() {
        Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, "onSettingsToggled", null) }
        stateHolder.update { it.copy(settingsOpen = !it.settingsOpen) }
    }

    override fun onVoiceSelected(voice: VoiceOption) {
        Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, "onVoiceSelected $voice", null) }
        // The analytics event is sent before the repository is updated, whether or not that update
        // later succeeds.
        setSettingChange("voice_update", "voice" to voice.id)
        scope.launch {
            voiceRepository.selectVoice(voice)
        }
    }

    override fun attachListener(listener: VoiceEventListener) {
        val dispatcher = eventDispatcher
        // Cancels the job that delivered events to any earlier listener before starting a new one
        // for this listener.
        dispatcher.job?.cancel(null)
        dispatcher.listener = listener
        dispatcher.job = dispatcher.scope.launch { dispatcher.deliverEvents() }
        val requestedAt = stateHolder.value.timestamps.requestedAt
        // A requestedAt of 0 means no request was recorded, so null is sent; for example,
        // requestedAt 1000 at now 1500 gives 500.0 ms.
        val elapsed = if (requestedAt == 0L) null else (System.currentTimeMillis() - requestedAt).toDouble()
        analytics.track(AnalyticsEvent.UA_VOICE_MS, value = elapsed)
        scope.launch {
            // Only remote participants are passed on; the local one is filtered out by identity.
            participantObserver.observe(fetchParticipants().filterNot { isLocalParticipant(it) })
        }
    }

    override fun onPersonalitySelected(personality: Personality) {
        setSettingChange("personality_update", "personality" to personality.id)
        scope.launch {
            voiceRepository.selectPersonality(personality)
            // The repository stores the selection first, and SelectPersonality runs only after
            // that call returns.
            SelectPersonality(this@DefaultGrokVoiceController, personality).run()
        }
    }

    override fun setDeaf(deafened: Boolean) {
        trackEvent(AnalyticsEvent.VOICE_MODE_DEAFENED)
        scope.launch {
            audioRouter.setDeafened(deafened)
        }
    }

    override fun setMute(muted: Boolean) {
        trackEvent(AnalyticsEvent.VOICE_MODE_MUTED)
        scope.launch {
            setMicrophoneMuted(muted)
        }
    }

    override fun trackSuggestionClick(suggestion: AnalyticsEvent) {
        trackEvent(suggestion)
    }

    override fun connect() {
        Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, "connect", null) }
        // Reads settings from the current state, so until collectAudioState stores the fetched
        // settings this check uses the initial VoiceState's defaults.
        if (!voiceSettings().voiceMode.enabled) return
        scope.launch { fetchTokenAndConnect() }
    }

    override fun stop() {
        Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, "stop", null) }
        // With a live connection, it marks the state as stopping, refreshes the service and
        // schedules a disconnect; otherwise it only schedules a stop of the service.
        if (connectionState() != ConnectionState.Disconnected) {
            analytics.onVoiceStopped(true)
            stateHolder.update { it.copy(stopping = true) }
            notifyForeground()
            stopTimer.schedule { scope.launch { disconnect() } }
        } else {
            stopTimer.schedule { serviceLauncher.stop() }
        }
    }

    override fun resume() {
        Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, "resume", null) }
        // Cancelling the debouncer's job drops a stop that is still pending, so a quick stop then
        // resume keeps the call open.
        stopTimer.job?.cancel(null)
        stopTimer.job = null
        analytics.onVoiceResumed(true)
        stateHolder.update { it.copy(stopping = false) }
        notifyForeground()
        // Re-applies the stored muted flag to the microphone.
        scope.launch { setMicrophoneMuted(stateHolder.value.muted) }
    }

    override fun toggleMic(enable: Boolean?) {
        // A null argument flips the current value: if active is true, toggleMic(null) sets it to
        // false.
        val enable: Boolean = enable ?: !stateHolder.value.active
        stateHolder.update { it.copy(active = enable) }
        scope.launch { audioRouter.setSpeakerActive(enable) }
    }

    override fun callbacks(): Callbacks = callbacks

    private fun connectionState() = stateHolder.value.connection
    internal fun voiceSettings() = stateHolder.value.settings

    internal suspend fun awaitVoiceSession(): Room {
        return roomDeferred.await()
    }

    /**
     * Settings must be stored before the enabled check below, because voiceSettings reads them
     * from the state.
     */
    internal suspend fun collectAudioState() {
        val settings = voiceRepository.fetchSettings()
        stateHolder.update { it.copy(settings = settings) }
        if (voiceSettings().voiceMode.enabled) {
            // Collection suspends here for as long as the level flow emits, writing each level
            // into the state.
            audioLevelMonitor.levels.collect { level ->
                stateHolder.update { it.copy(audioLevel = level) }
            }
        }
    }

    suspend fun isLocalParticipant(participant: Participant): Boolean =
        participant.identity == awaitVoiceSession().localParticipant.identity

    private suspend fun fetchTokenAndConnect() {
        connecting.update { true }
        val conversationId = stateHolder.value.conversationId
        val settings = voiceSettings()
        val model = selectedModel(modelPreferences)
        // A model that is not a SelectedModel contributes a null id to the config.
        val config = buildSessionConfig(settings, (model as? SelectedModel)?.id)
        val result = voiceRepository.fetchToken(conversationId, config, 2)
        // On success, the request id and room token are stored before connecting, so that
        // analytics sent during the connection carry the id.
        if (result is Outcome.Success) {
            val token = result.value
            trackEvent(AnalyticsEvent.VOICE_MODE_STARTED_WITH_TOKEN)
            val roomToken = token.token
            val requestId = token.requestId
            updateState { it.copy(tokenRequestId = requestId, roomId = roomToken) }
            connectRoom(roomToken)
        }
        val error = result.errorOrNull()
        if (error != null) {
            reportConnectionError(error, "get_token", null)
            stateHolder.update {
                it.copy(timestamps = it.timestamps.copy(tokenFailedAt = System.currentTimeMillis()))
            }
            // Only the failure path clears connecting here; on success, connectRoom clears it.
            connecting.update { false }
        }
    }

    private suspend fun fetchParticipants(): List<Participant> {
        return awaitVoiceSession().remoteParticipants.values.toList()
    }

    private suspend fun connectRoom(token: String) {
        Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, "connectRoom $token", null) }
        val room = awaitVoiceSession()
        val backoff = Backoff()
        var attempt = 0
        var result: Result<Any?>
        while (true) {
            // Each attempt starts by tearing down any earlier connection, so a retry never joins
            // while the previous session is still up.
            disconnect()
            result = N1_2.C(EmptyCoroutineContext) { room.connect(voiceSettings().serverUrl, token) }
            result.onFailure {
                reportConnectionError(it, "connect_room", attempt)
            }
            result.onSuccess {
                stateHolder.update { s -> s.withRoomId(token) }
                trackEvent(AnalyticsEvent.VOICE_MODE_CONNECTED, "retries" to attempt.toString())
            }
            // With MAX_RETRIES at 1, attempt 0 fails, the loop waits one backoff delay, attempt 1
            // runs, and the loop stops after it either way, so there are at most two tries.
            if (result.isSuccess || attempt >= MAX_RETRIES) break
            delay(backoff.nextDelay())
            attempt++
        }
        connecting.update { false }
        // After a final failure, disconnect also stops the service and turns the speaker off.
        if (result.isFailure) disconnect()
    }

    override suspend fun sendSessionConfig(config: SessionConfig) {
        // Does nothing unless the state is Connected.
        if (connectionState() != ConnectionState.Connected) return
        SessionConfigSender.send(awaitVoiceSession(), config)
            .onSuccess {
                (awaitVoiceSession().audioHandler as Be.k_2).b()
                setMicrophoneMuted(false)
            }
            .onFailure { disconnect() }
    }

    private suspend fun disconnect() {
        mutex.withLock {
            serviceLauncher.stop()
            val connection = connectionState()
            if (connection != ConnectionState.Disconnected) {
                // With MissingPermission, no room was joined, so only the state is reset; in every
                // other state that is not Disconnected, the speaker is turned off and the room is
                // disconnected.
                if (connection != ConnectionState.MissingPermission) {
                    toggleMic(false)
                    awaitVoiceSession().disconnect()
                } else {
                    stateHolder.update { it.copy(connection = ConnectionState.Disconnected) }
                }
            }
        }
    }

    private suspend fun setMicrophoneMuted(muted: Boolean) {
        try {
            // The SDK takes an enabled flag, so muted is inverted.
            awaitVoiceSession().localParticipant.setMicrophoneEnabled(!muted)
            stateHolder.update { it.copy(muted = muted) }
        } catch (e: Oe.K) {
            reportError(e, "Error muting microphone muted:$muted")
            stateHolder.update { it.copy(muted = true) }
        } catch (e: AssertionError) {
            reportError(e, "Error muting microphone muted:$muted")
            stateHolder.update { it.copy(muted = false) }
        } finally {
            // Runs whether the call succeeds or fails, so the service always shows the latest
            // muted flag.
            notifyForeground()
        }
    }

    fun updateState(function: (VoiceState) -> VoiceState) {
        stateHolder.update { function(it) }
    }

    /**
     * Stamps connectedAt with the current wall-clock time along with the room id.
     */
    private fun VoiceState.withRoomId(id: String) =
        copy(timestamps = timestamps.copy(connectedAt = System.currentTimeMillis()), roomId = id)

    internal fun notifyForeground() {
        // The service is not started while disconnected or without notification permission.
        if (connectionState() == ConnectionState.Disconnected) return
        if (!permissionChecker.areGranted(listOf(Permission.POST_NOTIFICATIONS))) return

        val timestamps = stateHolder.value.timestamps
        val muted = stateHolder.value.muted
        val isConnected = connectionState() == ConnectionState.Connected
        var startedAt = timestamps.callStartedAt
        // Falls back to the request time when no call start is recorded: callStartedAt 0 with
        // requestedAt 1000 gives 1000.
        if (startedAt <= 0L) startedAt = timestamps.requestedAt
        // The service is told the app is in the foreground unless a stop is pending.
        val isAppInForeground = !stateHolder.value.stopping
        val message = "GrokVoiceService - Starting Grok Voice Service (appInForeground: $isAppInForeground)"
        Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(null, message, null) }

        GrokVoiceService.start(serviceLauncher.context, muted, isConnected, startedAt, isAppInForeground)
    }

    private fun trackWithProperties(event: AnalyticsEvent, properties: Map<String, String>) {
        val tokenRequestId = stateHolder.value.tokenRequestId
        // Because the added map is on the right, it overrides any token_request_id entry a caller
        // passes.
        analytics.track(event, properties = properties + mapOf("token_request_id" to tokenRequestId))
    }

    internal fun trackEvent(event: AnalyticsEvent, vararg properties: Pair<String, String>) {
        trackWithProperties(event, mapOf(*properties))
    }

    internal fun setSettingChange(type: String, vararg properties: Pair<String, String>) {
        val payload = buildMap {
            put("setting_type", type)
            // Caller properties are added after setting_type, so a property with that key replaces
            // it.
            putAll(properties)
        }
        trackWithProperties(AnalyticsEvent.VOICE_MODE_CHANGED_SETTING, payload)
    }

    private fun reportConnectionError(error: Throwable, step: String, retries: Int?) {
        val status = (error as? GrpcException)?.grpcStatus
        val message = "Connection error. Retry attempt: $retries."
        val failure = LogFailure(Logs.format(TAG, message), error)
        Logs.loggers.values.filter { it.minLevel <= LogLevel.Error }
            .forEach { it.error(TAG, failure, message) }

        val payload = buildMap {
            // A null message is sent as the text "null".
            put("error", error.message.toString())
            put("step", step)
            // Token failures pass null retries, so their payload has no retries or final keys;
            // with MAX_RETRIES 1, final is true only on attempt 1.
            retries?.let {
                put("retries", it.toString())
                put("final", (it == 1).toString())
            }
            if (status != null) put("grpc_status", status.name)
        }
        trackWithProperties(AnalyticsEvent.VOICE_MODE_CONNECT_ERROR, payload)
    }

    private fun reportError(error: Throwable, reason: String, vararg extras: Pair<String, String>) {
        val payload = buildMap {
            put("readableDescription", reason)
            put("error", error.message.toString())
            putAll(extras)
        }
        trackWithProperties(AnalyticsEvent.VOICE_MODE_ERROR, payload)
    }

    companion object {
        private const val TAG = "DefaultGrokVoiceController"
        /**
         * Number of retries after the first connect attempt in connectRoom.
         */
        private const val MAX_RETRIES = 1
    }

}
