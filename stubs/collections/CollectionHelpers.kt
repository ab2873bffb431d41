// Stand-ins for Kotlin's collectionSizeOrDefault and joinToString, and Compose's modifier materialize and LazyColumn,
// under invented names.
package collections

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import composable.compose

object Sizes {
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object Joins {
    /** joinToString with [separator]; bits of [defaults] leave prefix (2), postfix (4) and transform (16) at theirs. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, defaults: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform as ((Any?) -> CharSequence)?)
}

object UiBuilders {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier ?: Modifier)

    /** LazyColumn with [content] (a function of the LazyListScope); null state and padding take their defaults. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?, content: Function1<Any?, Any?>,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        LazyColumn(
            modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp),
            content = content as LazyListScope.() -> Unit,
        )
    }
}
