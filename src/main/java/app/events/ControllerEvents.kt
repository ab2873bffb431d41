package app.events

/** The event handler of kind [kind] that a show-request controller hands its screen controller (ScreenBinding case 6). */
class ControllerEventHandler(val kind: Int, val receiver: Any?)

/**
 * Reads the state [source] as the reader of kind [kind] (ScreenBinding case 0; kind 5 is app/chat2/FlowCollectCoroutine's,
 * whose invoke gives the value of its Compose state).
 */
class StateReader(val source: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (source as androidx.compose.runtime.State<*>).value
}
