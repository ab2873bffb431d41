package app.customize

// Selected preset id with the predefined and custom presets
data class CustomizeSettings(
    val selectedPresetId: PresetId?,
    val predefinedPresets: List<PredefinedPreset>,
    val customPreset: CustomPreset?
) {
    /**
     * Prints the label "Settings"; a missing selection or custom preset prints as null.
     */
    override fun toString(): String =
        "Settings(selectedPresetId=$selectedPresetId, predefinedPresets=$predefinedPresets, customPreset=$customPreset)"
}
