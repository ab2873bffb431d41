// Stand-in for kotlinx.coroutines' Channel() builder under an obfuscated name. The last argument
// marks the arguments left at their defaults (2: onBufferOverflow, 4: onUndeliveredElement). H rounds a packed float
// offset to a packed int one. Also u, Compose UI's
// Composer.materialize, and c, Compose foundation's LazyRow over the LazyListState stand-in (H2.H_2), under the same
// name.
package Ze

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import composable.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object Q_2 {
    /**
     * LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior,
     * userScrollEnabled, overscrollEffect, content); bits 3, 5 and 7 of [defaults] leave reverseLayout, verticalAlignment
     * and userScrollEnabled at theirs, and the fling and overscroll are the defaults here; a null state or padding is the default.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun c(
        modifier: Modifier, state: H2.H_2?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscrollEffect: Any?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        LazyRow(
            modifier, state?.real ?: rememberLazyListState(), contentPadding ?: PaddingValues(), defaults and 8 == 0 && reverseLayout, horizontalArrangement,
            if (defaults and 32 != 0 || verticalAlignment == null) Alignment.Top else verticalAlignment,
            userScrollEnabled = defaults and 128 != 0 || userScrollEnabled, content = content as LazyListScope.() -> Unit,
        )
    }

    @JvmStatic
    fun u(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    fun a(capacity: Int, onBufferOverflow: BufferOverflow?, onUndeliveredElement: ((Any?) -> Unit)?, defaults: Int): Channel<Any?> =
        Channel(
            capacity,
            if (defaults and 2 != 0) BufferOverflow.SUSPEND else onBufferOverflow!!,
            if (defaults and 4 != 0) null else onUndeliveredElement,
        )

    @JvmStatic
    fun H(offset: Long): Long {
        val x = Math.round(Float.fromBits((offset shr 32).toInt()))
        val y = Math.round(Float.fromBits(offset.toInt()))
        return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }
}
