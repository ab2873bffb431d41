// Stand-in for Compose UI's Alignment values under an obfuscated name: n = Start, b = TopStart, l = CenterVertically,
// o = CenterHorizontally.
package w3

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField
    val n: Alignment.Horizontal = Alignment.Start

    /** Alignment.TopStart */
    @JvmField val b: Alignment = Alignment.TopStart

    @JvmField val l: Alignment.Vertical = Alignment.CenterVertically

    @JvmField val o: Alignment.Horizontal = Alignment.CenterHorizontally
}
