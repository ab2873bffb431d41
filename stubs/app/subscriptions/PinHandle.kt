// Stand-in for Compose's pinnable-container handle under an invented name: pin() pins the container, unpin() releases it.
package app.subscriptions

import androidx.compose.ui.layout.PinnableContainer

class PinHandle(private val container: PinnableContainer) {
    private var pinned: PinnableContainer.PinnedHandle? = null

    fun pin() {
        pinned = container.pin()
    }

    fun unpin() {
        pinned?.release()
        pinned = null
    }
}
