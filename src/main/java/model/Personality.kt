package model

/** A voice personality as the picker shows it. */
data class Personality(
    val id: String,
    val name: String,
    val hasBadge: Boolean,
    val isSelected: Boolean,
    val isAdult: Boolean,
    val hasLabel: Boolean,
) {
    companion object {
        fun copyWithFlag(personality: Personality, hasLabel: Boolean) = personality.copy(hasLabel = hasLabel)
    }
}
