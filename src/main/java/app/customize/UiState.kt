package app.customize

import kotlinx.serialization.Serializable

/** The Customize sheet's loaded state: the selected preset's id (null when customization is off) and the presets. */
@Serializable
data class UiState(
    val selectedId: PresetId?,
    val presets: List<InternalPreset>,
)
