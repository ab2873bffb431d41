// Stand-in for Compose UI's Alignment values under an obfuscated name: n = Start, b = TopStart, l = CenterVertically,
// o = CenterHorizontally, d = TopEnd, k = Top; j_2 is the type of an alignment.
package w3

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField
    val n: Alignment.Horizontal = Alignment.Start

    /** Alignment.TopStart */
    @JvmField val b: Alignment = Alignment.TopStart

    @JvmField val l: Alignment.Vertical = Alignment.CenterVertically

    @JvmField val o: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField val d: Alignment = Alignment.TopEnd

    @JvmField val k: Alignment.Vertical = Alignment.Top
}

typealias j_2 = Alignment
