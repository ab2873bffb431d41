package app.ui.lambdas

/** A lazy list's key (or content type) for an item, from its index and the item. */
typealias IndexedKey = (Int, Any?) -> Any?

/** An event on an item of a list or grid. */
interface ItemEvent
