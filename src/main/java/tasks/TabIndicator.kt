package tasks

import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composer
import grok.tasks.tabIndicator

/** The tasks tab row's indicator block (kind 1): the selected tab's background, grok.tasks.tabIndicator. */
class TabIndicator(val selectedIndex: Int, val kind: Int) : Function3<TabIndicatorScope, Composer, Int, Unit> {
    override fun invoke(scope: TabIndicatorScope, composer: Composer, changed: Int) =
        erased<Function3<TabIndicatorScope, Composer, Int, Unit>>(tabIndicator(selectedIndex))(scope, composer, changed)

    /** A cast that only the erased type checks: the compiled lambda is not seen as a Function3 by a checked cast. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(value: Any): T = value as T
}
