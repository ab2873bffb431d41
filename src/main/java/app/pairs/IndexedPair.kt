package app.pairs

/** Two callbacks handed on together as the pair of kind [kind]. */
class IndexedPair(val kind: Int, val first: Any?, val second: Any?)
