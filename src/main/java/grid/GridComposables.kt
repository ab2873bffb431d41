/*
 * Shows items as a lazy two-column grid of tappable text cells.
 */
package grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose

object GridComposables {
    /** The items in a grid of two columns; tapping one hands it to [onClick]. */
    @JvmStatic
    fun ItemGrid(items: List<Any?>, onClick: (Any?) -> Any?, modifier: Modifier, composer: Composer, changed: Int) = compose(composer) {
        // Fixed(2) splits the width into two equal columns whatever the screen width.
        LazyVerticalGrid(GridCells.Fixed(2), modifier) {
            // Each cell shows the item's toString and hands the item itself to onClick.
            items(items) { item -> Text(item.toString(), Modifier.clickable { onClick(item) }) }
        }
    }
}
