// Stand-in for Compose's Dp under its obfuscated name: a boxed dp value (NaN is unspecified).
package u4

class h_2(@JvmField val a: Float) {
    companion object
}
