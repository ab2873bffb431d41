package handlers

/** Handles an event. */
fun interface EventHandler {
    fun handle(event: Any?)
}
