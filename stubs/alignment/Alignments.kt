// Other name of the Alignment values' stand-in (align/Alignments.kt), as an object because Java callers name it:
// align's values, and the two that animateContentSize takes (the top start, the default; and the centre).
package alignment

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val centerHorizontally: Alignment.Horizontal = align.Alignments.centerHorizontally
    @JvmField val start: Alignment.Horizontal = align.Alignments.start
    @JvmField val topStart: Alignment = align.Alignments.topStart
    @JvmField val centerVertically: Alignment.Vertical = align.Alignments.centerVertically
    @JvmField val overlayAnchor: Alignment = align.Alignments.overlayAnchor
    @JvmField val bottomCenter: Alignment = align.Alignments.bottomCenter
    @JvmField val Start: Alignment.Horizontal = align.Alignments.Start
    @JvmField val End: Alignment.Horizontal = align.Alignments.End
    @JvmField val CenterHorizontally: Alignment.Horizontal = align.Alignments.CenterHorizontally
    @JvmField val TopStart: Alignment = align.Alignments.TopStart
    @JvmField val defaultAlignment = AlignmentProvider(Alignment.TopStart)
    @JvmField val centerAlignment = AlignmentProvider(Alignment.Center)
}
