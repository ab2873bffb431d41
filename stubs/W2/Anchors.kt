// Stand-ins for Compose foundation's context-menu anchors under obfuscated names: e_2 is a node at some coordinates
// (J = its position relative to other coordinates, packed as float bits); d_2 a registration it hands out (closing
// it releases it).
package W2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class e_2(private val coordinates: () -> LayoutCoordinates?) {
    fun J(other: LayoutCoordinates): Long =
        coordinates()?.let { other.localPositionOf(it, Offset.Zero).packedValue } ?: Offset.Unspecified.packedValue
}

class d_2(private val release: () -> Unit) : AutoCloseable {
    override fun close() = release()
}
