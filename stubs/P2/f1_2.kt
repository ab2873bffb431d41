// Stand-in for a scroll position restored from its saved form under an obfuscated name: its orientation and offset.
package P2

data class f1_2(@JvmField val orientation: B2.G0_2, @JvmField val offset: Float)
