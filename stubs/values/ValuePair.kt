// Stand-in for Kotlin's Pair under an invented name.
package values

typealias ValuePair = Pair<Any?, Any?>
