package tabs

import runtime.SnapshotState
import selection.Selection

enum class TabMode { Primary, Secondary }

/** The tabs of a screen: [selection] holds the selected index and the items. */
class TabsModel(val selection: SnapshotState) {
    fun select(index: Int) {
        selection.value = (selection.value as Selection).copy(selectedIndex = index)
    }
}

/** The tab selector's callback; case 1 selects the clicked tab in [model]. */
class TabSelectLambda(val model: TabsModel, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(index: Any?, item: Any?): Any? {
        if (kind == 1) model.select(index as Int)
        return Unit
    }
}

/** The pages of the chat's bottom sheet. */
enum class Tab { Pages, Sources }
