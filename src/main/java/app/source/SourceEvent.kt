package app.source

/** The feed's image source is ready. */
data object SourceEvent
