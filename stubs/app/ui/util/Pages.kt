// Stand-ins for Decompose's child-pages internals, as the decompiled code names them in this package: the pages
// factory, the codec of the pages' state (kind 0 saves, kind 1 restores, with the configurations' serializer), and
// the lambdas for a page's key, the selected index and back handling.
package app.ui.util

import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.essenty.statekeeper.SerializableContainer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer

class DefaultPageFactory private constructor() {
    fun create(items: List<Any>, selectedIndex: Int): Pages<Any> = Pages(items, selectedIndex)

    companion object {
        @JvmField val instance = DefaultPageFactory()
    }
}

@Suppress("UNCHECKED_CAST")
class PageStateCodec(val serializer: KSerializer<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = if (kind == 0) save(value as Pages<Any>) else restore(value as SerializableContainer)

    private val pairSerializer = PairSerializer(ListSerializer(serializer as KSerializer<Any>), Int.serializer())

    private fun save(pages: Pages<Any>): SerializableContainer = SerializableContainer(pages.items to pages.selectedIndex, pairSerializer)

    private fun restore(container: SerializableContainer): Pages<Any>? =
        container.consume(pairSerializer)?.let { (list, index) -> Pages(list, index) }
}

/** Kind 0: a page's key, its index. */
class PageKeyLambda(val kind: Int, val factory: DefaultPageFactory) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = index
}

/** Kind 0: the selected page's index. */
class PageIndexLambda(val kind: Int) : (Pages<*>) -> Int {
    override fun invoke(pages: Pages<*>): Int = pages.selectedIndex
}

/** Kind 0: whether back presses are handled ([handleBack]). */
class PageFlagLambda(val kind: Int, val handleBack: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = handleBack
}
