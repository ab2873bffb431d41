// Stand-in for Compose UI and material3 helpers under an invented name: modifier materialization, a graphics-layer
// modifier, and the tab selector (material3's TabRow, each tab labelled by a composable label function).
package composeui

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import composable.compose
import runtime.ComposerImpl

object UiFunctions {
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = util.ComposeUtil.materialize(composer, modifier)

    @Suppress("UNCHECKED_CAST")
    fun layerModifier(modifier: Modifier, block: Any): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)

    /** Tabs for [tabs], the one at [selectedIndex] selected; a tab's label is label(tab); choosing one calls onSelect(index, tab). */
    @Suppress("UNCHECKED_CAST")
    fun tabSelector(
        selectedIndex: Int, tabs: List<*>, label: Any, onSelect: Function2<*, *, *>, modifier: Modifier?, p5: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        TabRow(selectedIndex, modifier ?: Modifier) {
            tabs.forEachIndexed { index, tab ->
                Tab(index == selectedIndex, { (onSelect as (Any?, Any?) -> Any?)(index, tab) }, text = {
                    Text((label as (Any?, Any?, Any?) -> Any?)(tab, ComposerImpl.wrap(currentComposer), 0) as String)
                })
            }
        }
    }
}
