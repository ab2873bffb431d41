/*
 * Sheet state: whether customization is enabled, the preset list rows, and the instruction.
 */
package app.customize

data class CustomizeState(
    val isEnabled: Boolean,
    val presets: List<PresetItem>,
    val instruction: Instruction
) {
    override fun toString(): String = "State(isEnabled=$isEnabled, presets=$presets, instruction=$instruction)"
}
