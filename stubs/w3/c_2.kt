// Stand-in for Compose's Alignment constants under an obfuscated name: l = CenterVertically, o = CenterHorizontally.
package w3

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val l: Alignment.Vertical = Alignment.CenterVertically

    @JvmField val o: Alignment.Horizontal = Alignment.CenterHorizontally
}
