// Stand-in for the flow helper library's pair of a value and the one before it (invented package name).
package flowpairs

data class ValueChange<T>(val previous: T?, val current: T)
