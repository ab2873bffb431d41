// Stand-in for a merged factory lambda under an invented name: one function object for several small factories,
// [kind] telling which; DefaultsHolder only creates it.
package factories

class IndexedFactory(@JvmField val kind: Int)
