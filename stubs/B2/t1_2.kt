// Stand-in for Compose foundation's ScrollableState under an obfuscated name: the real state; f scrolls with a
// priority, running the listener (B2.y0_2) in the scroll scope; d = its orientation.
package B2

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState

class t1_2(@JvmField val real: ScrollableState, @JvmField val d: Orientation = Orientation.Vertical) {
    suspend fun f(priority: MutatePriority, block: y0_2) = real.scroll(priority) { block.a(this) }
}
