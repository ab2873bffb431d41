package app.chat2

/** The callbacks that ScreenContent hands its field layout; no member of them is called yet. */
interface ScreenCallbacks
