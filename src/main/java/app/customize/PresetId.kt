/*
 * Wraps a preset string in a serializable type whose equality and hash depend only on value, so
 * PresetId("formal") equals the Formal constant and hashes the same. The companion holds four
 * named constants.
 */
package app.customize

import kotlinx.serialization.Serializable

@Serializable
class PresetId(
    val value: String,
) {
    companion object {
        val CustomDraft = PresetId("custom_draft")
        val Concise = PresetId("concise")
        val Formal = PresetId("formal")
        val Socratic = PresetId("socratic")
    }
    override fun equals(other: Any?): Boolean {
        when {
            (this === other) -> {
                return true
            }
            (other !is PresetId) -> {
                return false
            }
            (value != other.value) -> {
                return false
            }
        }
        return true
    }
    override fun hashCode(): Int {
        return value.hashCode()
    }
    override fun toString(): String {
        // The printed label differs from the class name.
        return "GrokCustomizationPresetId(value=$value)"
    }
}
