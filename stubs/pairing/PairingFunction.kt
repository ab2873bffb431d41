// Stand-in for a merged lambda class of kotlinx.coroutines code under an invented name: kind 1 pairs its two values.
package pairing

@Suppress("UNUSED_PARAMETER")
class PairingFunction(arity: Int, val kind: Int, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}
