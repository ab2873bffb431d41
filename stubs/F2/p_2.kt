// Stand-in for Compose foundation's Arrangement under an obfuscated name: a = Start, c and d = Top, g = spacedBy (in dp), h =
// spacedBy with an alignment.
package F2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object p_2 {
    @JvmField
    val d: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Arrangement.Start */
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    /** spacedBy(space, alignment), in dp: a spaced arrangement, as spacedBy makes it whatever the alignment's axis */
    @JvmStatic
    fun h(space: Float, alignment: androidx.compose.ui.Alignment.Horizontal): Arrangement.HorizontalOrVertical =
        Arrangement.spacedBy(space.dp, alignment) as Arrangement.HorizontalOrVertical

    /** Arrangement.Top */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
