// Stand-in for Compose foundation's rememberLazyListState under an invented name.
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
