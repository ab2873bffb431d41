package app.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A personality that can be selected for a voice session.
 */
@Serializable
@SerialName("ai.x.grok.voice.PersonalityConfig")
data class PersonalityConfig(
    val id: String,
    val prompt: String,
    val title: String,
    val enableSearch: Boolean,
    val mature: Boolean,
    val kids: Boolean,
)
