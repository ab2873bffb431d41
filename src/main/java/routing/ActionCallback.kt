package routing

/** A callback that opens what its argument names. */
typealias ActionCallback = (String) -> Unit
