package app.theme

/** Which palette an animated background draws from: the primary (light) or the secondary (dark) one. */
class AnimatedTheme(val usePrimary: Boolean)
