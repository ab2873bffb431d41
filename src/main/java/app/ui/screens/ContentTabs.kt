package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import strings.Strings

/** The lists a section can show: its pages or its posts. */
enum class ContentTab(val index: Int, val labelId: Int) { Pages(0, 2131820756), Posts(1, 2131820758) }

/** A tab's label, read from the resources (tab, composer, changed). */
object ContentTabLabel : Function3<Any?, Any?, Any?, Any?> {
    val INSTANCE = this

    override fun invoke(tab: Any?, composer: Any?, changed: Any?): Any? = Strings.stringResource(composer as Composer, (tab as ContentTab).labelId)
}

/** Makes the chosen tab (index, tab) the shown one. */
class SelectTabLambda(val tabState: MutableState<Any?>, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(index: Any?, tab: Any?): Any? {
        tabState.value = tab
        return Unit
    }
}
