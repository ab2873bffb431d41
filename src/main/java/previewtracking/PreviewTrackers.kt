package previewtracking

import tracking.SizeTracker

/** The trackers a preview uses in place of the object graph's. */
object PreviewTrackers {
    @JvmField val sizeTracker = SizeTracker()
}
