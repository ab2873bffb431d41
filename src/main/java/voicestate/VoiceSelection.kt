package voicestate

/** The voice the user chose, or the config's default. */
sealed interface VoiceSelection

data object DefaultVoice : VoiceSelection

data class SelectedVoice(val voiceId: String) : VoiceSelection
