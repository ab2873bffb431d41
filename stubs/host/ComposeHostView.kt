// Stand-in for Compose's AndroidComposeView under an invented name: the drag-and-drop manager it owns.
package host

import dragdrop.DragAndDropTracker

class ComposeHostView(val dragAndDropManager: Any = DragAndDropTracker())
