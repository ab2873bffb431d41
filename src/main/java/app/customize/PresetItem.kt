package app.customize

// Represents a preset item in the preset list
data class PresetItem(
    val id: PresetId,
    val type: PresetType,
    val isSelected: Boolean
) {
    /**
     * Prints the label "Preset" in place of the data class name PresetItem.
     */
    override fun toString(): String = "Preset(id=$id, type=$type, isSelected=$isSelected)"
}
