package entries

/** A lazy list's key (or content type) for a entry. */
typealias EntryKey = (Any?) -> Any?
