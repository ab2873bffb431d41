package rows

/** A lazy list's key for a row, from its index and the row. */
typealias RowKey = (Int, Any?) -> Any?
