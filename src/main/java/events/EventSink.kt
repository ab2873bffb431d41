package events

/** Where events go. */
fun interface EventSink {
    fun emit(event: Any?)
}
