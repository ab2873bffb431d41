package app.customize

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The kind of a customization preset; stored through GrokCustomizationPresetTypeSerializer. */
@Serializable(with = PresetTypeSerializer::class)
sealed interface PresetType

data object Concise : PresetType

data object CustomDraft : PresetType

data object Formal : PresetType

data object Socratic : PresetType

object PresetTypeSerializer : KSerializer<PresetType> by GrokCustomizationPresetTypeSerializer.serializer()
