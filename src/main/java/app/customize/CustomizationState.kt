/*
 * Serializable settings record of whether customization is on and which preset is chosen, encoded
 * through CustomizationStateSerializer with both fields optional.
 */
package app.customize

import kotlinx.serialization.Serializable

@Serializable(with = CustomizationStateSerializer::class)
data class CustomizationState(
    val isEnabled: Boolean = false,
    val selectedPreset: GrokCustomizationPreset? = null,
) {
    override fun toString(): String =
        "GrokCustomizationState(isEnabled=$isEnabled, selectedPreset=$selectedPreset)"
}
