package app.voice

/** The voice mode's nudge button: its label. */
data class NudgeButtonData(val label: String)
