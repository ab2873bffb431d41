// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): the state of its tickets screen.
package io.intercom.android.sdk.tickets.list.data

/** The state of the tickets screen. */
sealed class TicketsScreenUiState {
    data class Content(val tickets: List<String>) : TicketsScreenUiState()
}
