package app.customize

import kotlinx.serialization.Serializable

/** One preset as the Customize sheet holds it: the user's own custom prompt (isCustom) or a predefined one. */
@Serializable(with = InternalPresetSerializer::class)
data class InternalPreset(
    val id: PresetId,
    val title: String,
    val description: String,
    val prompt: String,
    val isCustom: Boolean,
)
