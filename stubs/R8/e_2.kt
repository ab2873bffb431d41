// Stand-in for kotlin's range helpers under an obfuscated name: F is coerceAtMost.
package R8

object e_2 {
    @JvmStatic
    fun F(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)
}
