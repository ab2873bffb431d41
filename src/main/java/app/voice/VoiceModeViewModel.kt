/*
 * Drives a voice mode screen. It connects the voice controller as soon as it is built, guides the
 * user through the microphone and notification permissions, and publishes the rationale to show
 * through voiceState, where a holder of null means none. Permission work runs in scope, which is
 * tied to the component's lifecycle, using PermissionChecker and, for raw requests, the launcher
 * of AndroidPermissionChecker. Opening, dismissing and closing the screen, and reporting a
 * conversation, all go through permissionLauncher.
 */
package app.voice

import app.agegating.AgeGatingRepository
import app.config.FlagsConfig
import app.conversation.ConversationId
import app.dialog.RationaleHandler
import app.permission.AndroidPermissionChecker
import app.permission.PermissionChecker
import app.permission.PermissionType
import app.permission.PostStateStore
import app.permission.isGranted
import app.permission.toPermissionRequest
import app.settings.VoiceSettingsRepository
import app.ui.support.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class VoiceModeViewModel(
    componentContext: ComponentContext,
    private val permissionLauncher: PermissionLauncher,
    private val voiceController: GrokVoiceController,
    private val ageGatingRepository: AgeGatingRepository,
    private val credentialsRepository: FlagsConfig,
    private val permissions: PermissionChecker,
    voiceSettingsRepository: VoiceSettingsRepository,
    coroutineContext: CoroutineContext,
) : ComponentContext by componentContext {
    /**
     * The scope is built from the component's lifecycle, so coroutines launched in it end with
     * that lifecycle.
     */
    val scope = coroutineScope(coroutineContext)

    /**
     * It starts with no rationale. requestPermissionsForVoices, onOpen and onRationaleContinue are
     * the only writers.
     */
    private val _voiceStateFlow = MutableStateFlow(GrokVoiceStateHolder(null))
    val voiceState: StateFlow<GrokVoiceStateHolder> = _voiceStateFlow.asStateFlow()

    fun getVoiceController(): GrokVoiceController = voiceController

    /** Voice mode opens over the screen that holds it. */
    fun open() = permissionLauncher.onOpen()

    /** End and Back: the session stops and voice mode closes. */
    fun close() {
        voiceController.stop()
        permissionLauncher.onClose()
    }

    private val pendingRequests = PostStateStore(0)

    init {
        lifecycle.doOnResume { }

        lifecycle.doOnDestroy { }

        // connect runs once at construction, before any permission check, and
        // checkPermissionAndConnect launches it again.
        scope.launch { voiceController.connect() }
    }

    /**
     * Requests the first missing permission and returns the rationale to show, or null when all are granted.
     */
    private suspend fun requestPermissions(): VoiceModePermissionRationale? {
        // The microphone is checked first, so notifications are requested only once audio is
        // granted. The rationale built from the request result is dropped when its permission is
        // granted by the time the request returns.
        val hasAudioPermission = permissions.isGranted(PermissionType.RECORD_AUDIO)
        return when {
            !hasAudioPermission ->
                MicrophoneRationale(
                    (permissions as AndroidPermissionChecker).requestLauncher.requestPermission(PermissionType.RECORD_AUDIO),
                )
            !permissions.isGranted(PermissionType.POST_NOTIFICATIONS) ->
                NotificationsRationale(
                    (permissions as AndroidPermissionChecker).requestLauncher.requestPermission(PermissionType.POST_NOTIFICATIONS),
                )
            else -> null
        }?.takeUnless { permissions.isGranted(it.toPermissionRequest().type) }
    }

    /**
     * It dismisses first, requests notifications only when they are missing, always requests the
     * microphone, and then reconnects with force set to true.
     */
    private suspend fun connectAfterPermissions() {
        permissionLauncher.onDismiss()
        if (!permissions.hasPermission(PermissionType.POST_NOTIFICATIONS)) {
            requestPermissionsForVoices(NotificationsRationale(isPermanentlyDenied = false))
        }
        requestPermissionsForVoices(MicrophoneRationale(isPermanentlyDenied = false))
        checkPermissionAndConnect(force = true)
    }

    /**
     * The rationale is wrapped as a single request. The handler publishes it whenever
     * PermissionChecker decides to show a rationale, and the holder is cleared only when every
     * request is granted; the method returns allGranted.
     */
    suspend fun requestPermissionsForVoices(rationale: VoiceModePermissionRationale): Boolean {
        val requests = listOf(rationale.toPermissionRequest())
        val handler = RationaleHandler { _voiceStateFlow.value = GrokVoiceStateHolder(rationale) }
        return permissions.requestWithRationale(requests, handler).allGranted.also { if (it) _voiceStateFlow.value = GrokVoiceStateHolder(null) }
    }

    /**
     * Starts connecting and, when permission is missing, closes the screen and stops the controller.
     */
    fun checkPermissionAndConnect(force: Boolean) {
        scope.launch { voiceController.connect() }

        // This is read right after connect is launched, so it may show the state from before that
        // connect runs.
        val holder = voiceController.state.value
        val isMissingPermission = !permissions.hasPermission(PermissionType.RECORD_AUDIO)
        val shouldRequestPermission =
            when {
                isMissingPermission -> true
                // A forced reconnect while the controller is Disconnected keeps the session.
                force && holder.connection == ConnectionState.Disconnected -> false
                else -> false
            }
        // Only a missing microphone permission gets here, because the other two branches both give
        // false.
        if (shouldRequestPermission) {
            permissionLauncher.onDismiss()
            voiceController.stop()
        }
    }

    /** The voice screen opened: the first missing permission is asked and its rationale shown; with all granted, it connects. */
    fun onOpen() {
        // A non-null rationale is published and no connect follows, since the let result is
        // non-null; only a null result goes on to checkPermissionAndConnect(false).
        scope.launch { requestPermissions()?.let { _voiceStateFlow.value = GrokVoiceStateHolder(it) } ?: checkPermissionAndConnect(force = false) }
    }

    /** The shown rationale's Continue: asks again for what is missing, then reconnects. */
    fun onRationaleContinue() {
        // The shown rationale is cleared before the permissions are requested again, so it is gone
        // while the requests run.
        _voiceStateFlow.value = GrokVoiceStateHolder(null)
        scope.launch { connectAfterPermissions() }
    }

    fun refreshVoices() {
        scope.launch { voiceController.state.collect { } }
    }

    /** Asks the agent to speak to the nudge. */
    suspend fun sendNudge(nudge: Nudge) = voiceController.sendSessionConfig(NudgeRequest(nudge))

    /**
     * It dismisses, then reports the controller's current conversationId to the launcher.
     */
    fun notifyErrorState() {
        permissionLauncher.onDismiss()
        val conversationId = voiceController.state.value.conversationId
        permissionLauncher.onConversationStarted(conversationId)
    }
}
