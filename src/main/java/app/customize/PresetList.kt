package app.customize

/** The predefined presets that the feature config lists. */
data class PresetList(val presets: List<PresetTemplate>)
