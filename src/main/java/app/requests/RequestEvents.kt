package app.requests

import kotlinx.coroutines.flow.StateFlow
import app.di.SharedContent

/** Where the show requests come from: the shared content that every conversation they open reads. */
class RequestEvents(private val stateSource: StateFlow<SharedContent?>) {
    fun stateSource(): StateFlow<SharedContent?> = stateSource
}
