// Stand-in for Compose UI's Composer.materialize and a material3 tab row, under a decompiled name.
package util

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import composable.compose
import tabs.TabMode

object ComposeUtil {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** A row of tabs, one per item, with [selectedIndex] selected; a click hands its index and item to [onSelect]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun selector(
        selectedIndex: Int, items: List<*>, mode: TabMode, onSelect: Any, modifier: Modifier?,
        indicatorMode: TabMode, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        TabRow(selectedIndex, modifier ?: Modifier) {
            items.forEachIndexed { index, item ->
                Tab(index == selectedIndex, { (onSelect as Function2<Any?, Any?, Any?>).invoke(index, item) },
                    text = { Text(item.toString()) })
            }
        }
    }
}
