// Stand-in for Compose UI's Alignment values under an obfuscated name: n = Start.
// Stand-in for Compose UI's Alignment under an obfuscated name.
package w3

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField
    val n: Alignment.Horizontal = Alignment.Start

    /** Alignment.TopStart */
    @JvmField val b: Alignment = Alignment.TopStart
}
