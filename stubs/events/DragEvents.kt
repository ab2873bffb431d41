// Stand-in for Compose's drag-event position helper under an invented name.
package events

import dragdrop.DragStartEvent

object DragEvents {
    fun position(event: DragStartEvent): Long = event.position
}
