/*
 * Draws one list row as the item's title text, running it in the given composer.
 */
package app.items

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.itemdata.ItemModel
import composable.compose

object ItemRow {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun row(item: ItemModel, composer: Composer, changed: Int) = compose(composer) { Text(item.title) }
}
