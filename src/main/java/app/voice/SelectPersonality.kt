/*
 * Loads the chosen personality's config from the voice repository and stores it in the controller
 * state. It then builds a session update from the state and the current voice, and sends it.
 */
package app.voice

import kotlinx.coroutines.flow.update
import selection.currentVoice
import voicestate.SelectedVoice

class SelectPersonality internal constructor(
    private val controller: DefaultGrokVoiceController,
    private val personality: Personality,
) {
    internal suspend fun run() {
        val personalityVoiceConfig = controller.voiceRepository.loadPersonalityConfig(personality.id)

        // Store the loaded personality config in the state.
        controller.stateHolder.update { state ->
            state.copy(
                personalityConfig =
                personalityVoiceConfig
            )
        }

        val voiceSettings = controller.state.value
        // voiceId is null when the current selection is not a SelectedVoice.
        val voiceId = (currentVoice(controller.voiceRepository.voiceSelection) as? SelectedVoice)?.voiceId
        val systemInstructions = buildUpdateSessionRequest(voiceSettings, voiceId)
        // Nothing is sent when no request is built.
        if (systemInstructions != null) {
            controller.sendSessionConfig(systemInstructions)
        }
    }
}
