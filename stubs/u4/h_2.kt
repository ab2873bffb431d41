// Stand-in for Compose's Dp under an obfuscated name (x: its value, NaN when unspecified), as the decompiled code
// animates and provides it.
package u4

data class h_2(@JvmField val x: Float) {
    companion object
}
