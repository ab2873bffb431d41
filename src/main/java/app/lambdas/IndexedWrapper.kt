package app.lambdas

/** Wraps [value] as the action of kind [kind]. */
class IndexedWrapper(val kind: Int, val value: Any?)
