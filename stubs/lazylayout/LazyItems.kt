// Stand-ins for Compose foundation's lazy-layout internals under decompiled names: the item provider, the item content
// factory with its cached items, and the skippable item that keeps an item's saved state under its key.
package lazylayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import composable.compose

interface ItemProvider : ItemKeys {
    fun itemCount(): Int
    fun getContentType(index: Int): Any? = null
    fun getIndex(key: Any?): Int
    @Composable
    fun Item(index: Int, key: Any?)
}

class ItemFactory(val stateHolder: SaveableStateHolder, val itemProvider: () -> Any?)

/** An item's composed content, cached under its key; [index] follows the key when items move. */
class CachedItem(var index: Int, val key: Any?) {
    var content: Any? = null
}

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope

/** The child stack a layout shows. */
typealias LayoutState = Value<ChildStack<*, *>>

object LazyItems {
    @JvmStatic
    fun skippableItem(provider: ItemProvider, stateHolder: SaveableStateHolder, index: Int, key: Any?, composer: Composer, changed: Int) =
        compose(composer) { stateHolder.SaveableStateProvider(key!!) { provider.Item(index, key) } }
}
