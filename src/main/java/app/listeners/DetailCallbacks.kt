package app.listeners

/** The callbacks of a detail component (ScreenBinding case 3). */
class DetailCallbacks(vararg val callbacks: Any?)
