package app.core

import app.events.PayloadEvent

/** Takes the events a screen sends. */
fun interface EventSink {
    fun send(event: PayloadEvent)
}

/** Told of a switch being turned on or off. */
fun interface ToggleListener {
    fun onToggle(enabled: Boolean)
}
