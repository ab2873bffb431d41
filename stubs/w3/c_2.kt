// Stand-in for Compose UI's Alignment under an obfuscated name.
package w3

import androidx.compose.ui.Alignment

object c_2 {
    /** Alignment.TopStart */
    @JvmField val b: Alignment = Alignment.TopStart

    /** Alignment.Start */
    @JvmField val n: Alignment.Horizontal = Alignment.Start
}
