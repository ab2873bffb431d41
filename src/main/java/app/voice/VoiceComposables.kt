/*
 * Builds the voice screen from two collected flows. The controller's VoiceState drives the
 * connection text, the selected personality and the mute and deafen labels, while the view model's
 * state decides the rationale shown. Taps go out through the controller, the view model,
 * remembered camera objects or ActionDispatcher kinds. The two small renderers take a Composer by
 * hand and use restart groups.
 */
package app.voice

import ai.x.grok.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.callbacks.ActionDispatcher
import app.callbacks.SuspendingLoader
import appcore.ServiceLocatorImpl
import kotlinx.coroutines.launch
import injection.Injection
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composable.compose
import app.compose.endRestart
import app.compose.ComposableDispatcher
import app.action.ClickAction
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import picker.PersonalityGrid
import picker.defaultPersonalities
import runtime.ComposerImpl

object VoiceComposables {
    /**
     * The voice screen: the session's connection, the permission rationale to show, the personality picker (the session's
     * personality selected) and the call's controls.
     */
    @JvmStatic
    @Composable
    fun renderComponent(viewModel: VoiceModeViewModel, modifier: Modifier, padding: PaddingValues) {
        // Fetched on every recomposition; collectAsState turns each flow into Compose state, so
        // any new value recomposes this screen.
        val controller = viewModel.getVoiceController()
        val state by controller.state.collectAsState()
        val screen by viewModel.voiceState.collectAsState()
        // Opening the screen asks for the permissions voice mode needs (VoiceModeViewModel.onOpen).
        LaunchedEffect(viewModel) { viewModel.onOpen() }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Coroutines launched on this scope are cancelled when the screen leaves the composition.
        val scope = rememberCoroutineScope()
        // The camera that feeds the session's vision, and its flip through VoiceSessionController.
        val locator = Injection.appGraph(currentComposer) as ServiceLocatorImpl
        // remember without keys keeps one camera and one session while this call stays composed;
        // the session's CameraFlip wraps that same camera, so a flip acts on the one whose state
        // is shown.
        val camera = remember { locator.cameraControllerFactory.get() }
        val session = remember { VoiceSessionController(locator.analytics, CameraFlip(camera)) }
        val cameraState by camera.cameraController.state.collectAsState()
        Column(
            modifier.padding(padding).fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(
                    when (state.connection) {
                        ConnectionState.Disconnected -> R.string.voice_disconnected
                        ConnectionState.Connecting -> R.string.voice_connecting
                        ConnectionState.Connected -> R.string.voice_connected
                        ConnectionState.MissingPermission -> R.string.voice_microphone_rationale
                    },
                ),
            )
            // A null rationale draws nothing here, and the continue button below likewise appears
            // only when one is set.
            when (screen.rationale) {
                is MicrophoneRationale -> Text(stringResource(R.string.voice_microphone_rationale))
                is NotificationsRationale -> Text(stringResource(R.string.voice_notifications_rationale))
                null -> {}
            }
            if (screen.rationale != null) TextButton(viewModel::onRationaleContinue) { Text(stringResource(R.string.voice_continue)) }
            // A default personality is marked selected only when its id equals the stored config's
            // id; with no config, none is selected. A pick calls controller.onPersonalitySelected.
            PersonalityGrid(
                defaultPersonalities.map { it.copy(isSelected = it.id == state.personalityConfig?.id) }, false, Modifier,
                controller::onPersonalitySelected, ComposerImpl.wrap(currentComposer), 0,
            )
            Row {
                // A new ClickAction is built for each nudge on every recomposition; a tap runs
                // ActionDispatcher kind 22 with the view model and that nudge.
                nudges.forEach { nudge ->
                    val onClick = object : ClickAction { override fun invoke() = ActionDispatcher(22, viewModel, nudge).invoke() }
                    renderNudgeButton(NudgeButtonData(nudge.title), onClick, Modifier, currentComposer, 0)
                }
            }
            Row {
                // Vision on or off goes to the session (SendVisionUpdate); turned on, the camera starts sending frames.
                TextButton({
                    // The new value is the opposite of the collected camera state at tap time: off
                    // turns on and launches a loader binding the camera to the lifecycle owner,
                    // while on turns off with no loader.
                    val enabled = !cameraState.enabled
                    camera.setEnabled(enabled)
                    if (enabled) scope.launch { SuspendingLoader(camera, lifecycleOwner).invoke(this) }
                }) { Text(stringResource(if (cameraState.enabled) R.string.voice_camera_off else R.string.voice_camera_on)) }
                TextButton(ActionDispatcher(23, session, lifecycleOwner)::invoke) { Text(stringResource(R.string.voice_flip_camera)) }
            }
            Row {
                // Mute and deafen each send the negation of the current flag, and each label names
                // what a tap will do.
                TextButton({ controller.setMute(!state.muted) }) {
                    Text(stringResource(if (state.muted) R.string.voice_unmute else R.string.voice_mute))
                }
                TextButton({ controller.setDeaf(!state.deafened) }) {
                    Text(stringResource(if (state.deafened) R.string.voice_undeafen else R.string.voice_deafen))
                }
                TextButton(viewModel::close) { Text(stringResource(R.string.voice_end)) }
            }
        }
    }

    /** The nudges the screen offers; a tap asks the agent to speak to one (ActionDispatcher kind 22). */
    private val nudges = listOf(Nudge("Tell me a joke", "Tell me a joke"), Nudge("Surprise me", "Tell me something surprising"))

    /** The nudge button: its label; a click runs [onClick]. */
    @JvmStatic
    fun renderNudgeButton(data: NudgeButtonData, onClick: ClickAction, modifier: Modifier, composer: Composer, changed: Int) {
        // This key must stay fixed on every call so the runtime matches the group between
        // compositions.
        val restart = composer.startRestartGroup(-1063530470)
        compose(restart) { TextButton({ onClick.invoke() }, modifier) { Text(data.label) } }
        endRestart(restart, ComposableDispatcher(data, modifier, onClick, changed, 25))
    }

    /** [controller]'s nudge as text; recomposed by ComponentLambda kind 7. */
    @JvmStatic
    fun renderNudge(controller: VoiceController, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1297064930)
        // The nudge string is shown as given, with no resource lookup.
        compose(restart) { Text(controller.nudge) }
        endRestart(restart, app.chat.ComponentLambda(controller, changed, 7))
    }
}
