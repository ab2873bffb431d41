package app.voice

/** The voice mode's nudge text; VoiceComposables.renderNudge draws it. */
class VoiceController(val nudge: String)
