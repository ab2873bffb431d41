package sizing

import androidx.compose.ui.unit.IntSize
import tracking.SizeTracker

/** Kind 0: reports each new layout size to the tracker. */
class SizeReporter(private val tracker: SizeTracker, val kind: Int) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) = tracker.onSizeChanged(size)
}
