// Stand-in for a text context menu's anchor node under an obfuscated name: P0.z holds the menu's bounds (or null),
// N0.d() the coordinates it is anchored to (or null before they are placed).
package Z2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutCoordinates

class e0(bounds: C3.g_2?, anchor: () -> LayoutCoordinates?) {
    @JvmField val P0 = Bounds(bounds)

    @JvmField val N0 = Anchor(anchor)

    class Bounds(bounds: C3.g_2?) {
        @JvmField val z = mutableStateOf<Any?>(bounds)
    }

    class Anchor(private val coordinates: () -> LayoutCoordinates?) {
        fun d(): LayoutCoordinates? = coordinates()
    }
}
