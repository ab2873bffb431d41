// Stand-in for Compose foundation's rememberLazyListState under an obfuscated name: the remembered state, held by the
// LazyListState stand-in (H_2); bits 0 and 1 of [defaults] leave the first item's index and offset at 0.
package H2

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import composable.composeValue

object K {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(index: Int, offset: Int, composer: Composer, changed: Int, defaults: Int): H_2 = composeValue(composer) {
        val real = rememberLazyListState(if (defaults and 1 != 0) 0 else index, if (defaults and 2 != 0) 0 else offset)
        remember(real) { H_2(real) }
    }
}
