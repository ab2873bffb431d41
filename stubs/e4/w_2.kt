// Stand-in for Compose's semantics properties under obfuscated names: w_2.c is the live-region key, set by a(),
// and i_2 the live-region modes (d: polite).
package e4

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsProperties

object w_2 {
    @JvmField
    val c = LiveRegionKey()

    class LiveRegionKey {
        fun a(semantics: B_2, mode: LiveRegionMode) = semantics.real.set(SemanticsProperties.LiveRegion, mode)
    }
}

object i_2 {
    val d = LiveRegionMode.Polite
}
