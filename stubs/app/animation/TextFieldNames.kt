// Stand-ins for members of Compose types under the names that this package's decompiled files call: a text layout's
// cursorRect, a node draw scope's canvasDrawScope (the scope itself) and toPx(dp), a draw scope's size() (packed), a
// lazy list's item and items with decompiled content (see
// composable/ComposableLambda.kt); and foundation's text-field scroll position (ScrollerState).
package app.animation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import composable.ComposableLambda
import composable.contentOf

fun TextLayoutResult.cursorRect(offset: Int) = getCursorRect(offset)

val ContentDrawScope.canvasDrawScope: DrawScope get() = this

fun ContentDrawScope.toPx(dp: Dp): Float = dp.toPx()

fun DrawScope.size(): Long = size.packedValue

fun LazyListScope.item(key: Any?, content: ComposableLambda) =
    item(key, null, contentOf<@Composable LazyItemScope.() -> Unit>(content))

fun LazyListScope.items(count: Int, key: (Int) -> Any, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, contentOf<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

/** A text field's scroll position: its offset along the field's axis. */
class ScrollerState(@JvmField var offset: Float = 0f)
