// Stand-in for a bottom sheet's host under an invented name: for each sheet state it shows the item for the
// expanded sheet, or the one for the collapsed sheet.
package sheet

import model.SheetItem
import model.SheetState

class SheetHost {
    var shown: SheetItem? = null
        private set

    companion object {
        fun render(host: SheetHost, state: SheetState, expanded: SheetItem, collapsed: SheetItem): SheetItem {
            host.shown = if (state.expanded) expanded else collapsed
            return host.shown!!
        }
    }
}
