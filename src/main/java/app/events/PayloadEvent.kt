package app.events

/** An event carrying the value it was made from. */
data class PayloadEvent(val value: Any?)
