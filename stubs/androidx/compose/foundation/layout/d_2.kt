// Stand-in for Compose foundation's size, padding, offset and box-scope modifiers under their obfuscated names.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.ComposeInternals

object d_2 {
    /** defaultMinSize in dp */
    @JvmStatic fun a(minWidth: Float, minHeight: Float, modifier: Modifier): Modifier = modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    /** fillMaxWidth */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** fillMaxSize */
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** size in dp */
    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

object c_2 {
    /** padding(start, top, end, bottom); each bit of [defaults] leaves its side at 0 */
    @JvmStatic fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    /** padding(horizontal, vertical); each bit of [defaults] leaves its pair at 0 */
    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    /** padding(paddingValues) */
    @JvmStatic fun j(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(all) */
    @JvmStatic fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** height(IntrinsicSize) */
    @JvmStatic fun p(modifier: Modifier, size: IntrinsicSize): Modifier = modifier.height(size)

    /** offset in dp; bits 0 and 1 of [defaults] leave x and y at 0 */
    @JvmStatic fun i(modifier: Modifier, x: Float, y: Float, defaults: Int): Modifier =
        modifier.offset(if (defaults and 1 != 0) 0.dp else x.dp, if (defaults and 2 != 0) 0.dp else y.dp)
}

/** The box scope: [a] places a child of a box at an alignment. */
class b_2 private constructor() {
    fun a(modifier: Modifier, alignment: Alignment): Modifier = ComposeInternals.align(modifier, alignment)

    companion object {
        @JvmField val a = b_2()
    }
}
