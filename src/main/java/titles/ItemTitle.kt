package titles

/** The first line of an entry row. */
class ItemTitle(val text: String)
