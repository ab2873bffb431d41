// Stand-in for Compose foundation's Arrangement under an obfuscated name: d = Top, g = spacedBy (in dp).
// Stand-in for Compose foundation's Arrangement under an obfuscated name.
package F2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object p_2 {
    @JvmField
    val d: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Arrangement.Top */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
