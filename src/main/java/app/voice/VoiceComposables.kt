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
        val controller = viewModel.getVoiceController()
        val state by controller.state.collectAsState()
        val screen by viewModel.voiceState.collectAsState()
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
            when (screen.rationale) {
                is MicrophoneRationale -> Text(stringResource(R.string.voice_microphone_rationale))
                is NotificationsRationale -> Text(stringResource(R.string.voice_notifications_rationale))
                null -> {}
            }
            PersonalityGrid(
                defaultPersonalities.map { it.copy(isSelected = it.id == state.personalityConfig?.id) }, false, Modifier,
                controller::onPersonalitySelected, ComposerImpl.wrap(currentComposer), 0,
            )
            Row {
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

    /** The nudge button: its label; a click runs [onClick]. */
    @JvmStatic
    fun renderNudgeButton(data: NudgeButtonData, onClick: ClickAction, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1063530470)
        compose(restart) { TextButton({ onClick.invoke() }, modifier) { Text(data.label) } }
        endRestart(restart, ComposableDispatcher(data, modifier, onClick, changed, 25))
    }

    /** [controller]'s nudge as text; recomposed by ComponentLambda kind 7. */
    @JvmStatic
    fun renderNudge(controller: VoiceController, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1297064930)
        compose(restart) { Text(controller.nudge) }
        endRestart(restart, app.chat.ComponentLambda(controller, changed, 7))
    }
}
