/*
 * Serializable preset that holds an id, prompt text and type, under a fixed serial name.
 */
package app.customize

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.customize.GrokCustomizationPreset")
data class GrokCustomizationPreset(
    val id: PresetId,
    val prompt: String,
    val type: PresetType
)
