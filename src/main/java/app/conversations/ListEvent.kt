package app.conversations

/** What a searchable paged list asks of its owner. */
sealed interface ListEvent {
    data object LoadMore : ListEvent

    data class QueryChanged(val query: String) : ListEvent
}

data class SearchState(val query: String = "")
