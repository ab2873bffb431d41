package queries

/** A search's query text, compared by value. */
@JvmInline
value class SearchQuery(val text: String)
