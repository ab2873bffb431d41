// Stand-in for Compose foundation's Arrangement under an obfuscated name.
package F2

import androidx.compose.foundation.layout.Arrangement

object p_2 {
    /** Arrangement.Top */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
