// Stand-in for a sheet's scale helpers under an obfuscated name: e and f give the horizontal and vertical scale
// for the visible fraction.
package g3

object c3_2 {
    @JvmStatic
    fun e(scope: D3.v0, fraction: Float): Float = fraction

    @JvmStatic
    fun f(scope: D3.v0, fraction: Float): Float = fraction
}
