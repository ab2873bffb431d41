package items

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposableLambdaAdapter
import app.compose.DrawContent
import app.compose.endRestart
import composable.compose

/** The items a list shows. */
class ItemProvider(@JvmField val items: List<Any?>)

object ItemMapper {
    /** Each of [provider]'s items drawn by [itemContent], in a column. Recomposed by ComposableLambdaAdapter kind 25. */
    @JvmStatic
    fun mapItems(modifier: Modifier, provider: ItemProvider, itemContent: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(-1395268227)
        compose(restart) { Column(modifier) { provider.items.forEach { DrawContent(itemContent, it) } } }
        endRestart(restart, ComposableLambdaAdapter(provider, modifier, itemContent, changed, defaults, 25))
    }
}
