/*
 * Draws an item provider's items as a lazy scrolling column inside a restartable Compose group.
 */
package lists

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposableLambdaAdapter
import app.compose.DrawContent
import app.compose.endRestart
import composable.compose
import items.ItemProvider
import slots.ComposableLambda

object ListComposables {
    /** [provider]'s items in a scrolling list, each drawn by [itemContent]. Recomposed by ComposableLambdaAdapter kind 26. */
    @JvmStatic
    fun ListContent(modifier: Modifier, provider: ItemProvider, itemContent: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        // The key is a fixed group key that Compose uses to match this group across
        // recompositions.
        val restart = composer.startRestartGroup(1960335614)
        compose(restart) { LazyColumn(modifier) { items(provider.items) { DrawContent(itemContent, it) } } }
        // Registers an adapter holding the same arguments, so Compose can call this function again
        // when the group is invalidated.
        endRestart(restart, ComposableLambdaAdapter(provider, modifier, itemContent, changed, defaults, 26))
    }
}
