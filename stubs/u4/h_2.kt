// Stand-in for Compose's Dp under an obfuscated name (x: its value), as the decompiled code animates it.
package u4

data class h_2(@JvmField val x: Float)
