// Stand-in for Compose's TextRange helpers under an obfuscated name, over a packed range (start in the high, end in
// the low 32 bits): c = equality, g = the smaller end, f = the larger end.
package h4

object k0_2 {
    @JvmStatic
    fun c(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun g(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun f(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}
