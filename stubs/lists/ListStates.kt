// Stand-in for Compose foundation's rememberLazyListState under an invented name, and its list state by scroll position.
package lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import composable.composeValue

object ListStates {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun rememberListState(index: Int, offset: Int, composer: Composer, changed: Int, defaults: Int): LazyListState =
        composeValue(composer) { rememberLazyListState(index, offset) }
}

/** The lazy list's scroll position (its first visible item's index state), under an invented name. */
class ScrollPosition(val indexState: Any)

/** The lazy list state under an invented name, by its scroll position. */
class ListScrollState(val scrollPosition: ScrollPosition)
