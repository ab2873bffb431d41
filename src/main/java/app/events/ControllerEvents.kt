package app.events

/** The event handler of kind [kind] that a show-request controller hands its screen controller (ScreenBinding case 6). */
class ControllerEventHandler(val kind: Int, val receiver: Any?)

/** Reads the state [source] as the reader of kind [kind] (ScreenBinding case 0). */
class StateReader(val source: Any?, val kind: Int)
