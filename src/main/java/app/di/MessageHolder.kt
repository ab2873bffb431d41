package app.di

/** The message settings a new passcode screen starts from: whether a preset is enabled. */
class MessageHolder(val presetEnabled: Boolean)
