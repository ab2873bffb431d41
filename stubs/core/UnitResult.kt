// Stand-in for kotlin's Unit and Pair under invented names.
package core

object UnitResult {
    @JvmField
    val instance: Unit = Unit
}

typealias ValuePair<A, B> = Pair<A, B>
