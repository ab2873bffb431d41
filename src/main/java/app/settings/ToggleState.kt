package app.settings

/** A setting's two switches: whether it is on, and whether it can be changed. */
data class ToggleState(val enabled: Boolean, val locked: Boolean)
