// Stand-in for Compose UI's Alignment values under an obfuscated name: n = Start.
package w3

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField
    val n: Alignment.Horizontal = Alignment.Start
}
