package pagers

/** A lazy list's key (or content type) for a page. */
typealias PageKey = (Any?) -> Any?
