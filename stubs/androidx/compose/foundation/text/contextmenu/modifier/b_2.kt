// Stand-in for Compose foundation's context-menu positioning under an obfuscated name: b gives the menu's bounds,
// given in the anchor's coordinates, in the layout's own coordinates.
package androidx.compose.foundation.text.contextmenu.modifier

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

object b_2 {
    @JvmStatic
    fun b(bounds: C3.g_2, anchor: LayoutCoordinates, coordinates: LayoutCoordinates): C3.g_2 {
        val shift = coordinates.localPositionOf(anchor, Offset.Zero)
        return C3.g_2(bounds.a + shift.x, bounds.b + shift.y, bounds.c + shift.x, bounds.d + shift.y)
    }
}
