package app.composition

/** A callback of kind [kind] composed with the event handler it reports to (ScreenBinding case 1). */
class ComposedCallback(val kind: Int, val callback: Any?, val handler: Any?, val consumed: Boolean)
