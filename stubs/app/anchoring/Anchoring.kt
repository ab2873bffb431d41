// Stand-ins for Compose foundation's text-selection magnifier pieces under invented names: the selection managers the
// magnifier follows (d3's), its spring, and the platform magnifier's modifier, which records the magnifier's size in
// pixels for the managers. Android's platform magnifier is not on this host: the size recorded is the content's own.
package app.anchoring

import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged

typealias SizeAnchor = d3.p0_2

typealias PositionAnchor = d3.P0_2

object AnchorDefaults {
    @JvmField val spec = spring<Offset>()
}

/** The magnifier modifier for a center given as a function; [size] gets its size (u4.s_2). Modes 0 and 2 are the text field's and the selection's. */
class SizeUpdater(@Suppress("unused") val density: androidx.compose.ui.unit.Density, private val size: MutableState<Any?>, val mode: Int) : (Any?) -> Any? {
    override fun invoke(center: Any?): Any? = Modifier.onSizeChanged { size.value = u4.s_2(it.packedValue) }
}
