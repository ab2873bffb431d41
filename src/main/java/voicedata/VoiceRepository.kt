package voicedata

import app.voice.GrokVoiceConfigLoader
import app.voice.Personality
import app.voice.PersonalityConfig
import app.voice.SessionConfig
import app.voice.VoiceOption
import app.voice.VoiceSettings
import conversation.ConversationId
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import outcome.Failure
import outcome.Outcome
import outcome.Success
import voiceroom.VoiceRoomServer
import voicestate.DefaultVoice
import voicestate.SelectedVoice
import voicestate.VoiceSelection

/** A room token and the id of the request that made it. */
data class VoiceToken(val token: String, val requestId: String)

/** The voice settings from the remote config, the user's voice and personality, and the token call. */
class VoiceRepository(private val configLoader: GrokVoiceConfigLoader) {
    val voiceSelection = MutableStateFlow<VoiceSelection>(DefaultVoice)
    val selectedPersonality = MutableStateFlow<String?>(null)

    suspend fun fetchSettings(): VoiceSettings = VoiceSettings(configLoader.loadConfig())

    suspend fun loadPersonalityConfig(id: String): PersonalityConfig? =
        configLoader.loadConfig().personalities.firstOrNull { it.id == id }

    fun selectVoice(voice: VoiceOption) {
        voiceSelection.value = SelectedVoice(voice.id)
    }

    fun selectPersonality(personality: Personality) {
        selectedPersonality.value = personality.id
    }

    /** Asks the voice-room server for a room token, up to [attempts] times. */
    fun fetchToken(conversationId: ConversationId?, config: SessionConfig, attempts: Int): Outcome<VoiceToken> {
        var failure: IOException? = null
        repeat(attempts) {
            try {
                val token = VoiceRoomServer.createToken(conversationId?.value, config.toString())
                return Success(VoiceToken(token.token, token.requestId))
            } catch (e: IOException) {
                failure = e
            }
        }
        return Failure(failure?.message, failure)
    }
}
