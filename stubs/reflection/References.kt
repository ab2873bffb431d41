// Stand-ins for kotlin's callable-reference classes under invented names: a bound function reference (its receiver,
// owner class, name and signature), called through the subclasses that the decompiled code names, and a property
// reference read through get().
package reflection

abstract class FunctionReference(
    val arity: Int, val receiver: Any?, val owner: Class<*>, val name: String, val signature: String, val flags: Int,
)

fun interface PropertyReference {
    fun get(): Any?
}
