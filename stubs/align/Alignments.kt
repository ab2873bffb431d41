// Stand-in for Compose UI's Alignment values under a decompiled name.
package align

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    /** Where an overlay sits in its box: the top end corner. */
    @JvmField val overlayAnchor: Alignment = Alignment.TopEnd
    @JvmField val defaultAlignment: Alignment = Alignment.TopStart
    @JvmField val Start: Alignment.Horizontal = Alignment.Start
    @JvmField val End: Alignment.Horizontal = Alignment.End
    @JvmField val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val TopStart: Alignment = Alignment.TopStart
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
}
