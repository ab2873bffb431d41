package app.wiring

/** The callbacks of a creation screen (ScreenBinding case 1). */
class CreationCallbacks(vararg val callbacks: Any?)
