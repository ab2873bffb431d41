/*
 * Declares what the voice screen calls on a session: its state flow, toggles, selections,
 * connection control, a listener hook and a suspending send of SessionConfig messages.
 */
package app.voice

import analytics.AnalyticsEvent
import callbacks.Callbacks
import kotlinx.coroutines.flow.MutableStateFlow

/** The voice session as the voice screen drives it. */
interface GrokVoiceController {
    /**
     * Mutable, so holders can also write the state directly.
     */
    val state: MutableStateFlow<VoiceState>

    fun toggleSettings()

    fun onVoiceSelected(voice: VoiceOption)

    fun attachListener(listener: VoiceEventListener)

    fun onPersonalitySelected(personality: Personality)

    fun setDeaf(deafened: Boolean)

    fun setMute(muted: Boolean)

    fun trackSuggestionClick(suggestion: AnalyticsEvent)

    fun connect()

    fun stop()

    fun resume()

    fun toggleMic(enable: Boolean?)

    fun callbacks(): Callbacks

    suspend fun sendSessionConfig(config: SessionConfig)
}
