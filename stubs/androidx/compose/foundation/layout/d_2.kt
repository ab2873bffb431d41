// Stand-in for Compose foundation's size, padding, offset and box-scope modifiers under their obfuscated names.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import composable.ComposeInternals

object d_2 {
    /** fillMaxWidth */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** fillMaxSize */
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** sizeIn in dp; bits 0 to 3 of [defaults] leave each bound unspecified */
    @JvmStatic fun o(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): Modifier {
        fun bound(value: Float, bit: Int) = if (defaults and bit != 0) Dp.Unspecified else value.dp
        return modifier.sizeIn(bound(minWidth, 1), bound(minHeight, 2), bound(maxWidth, 4), bound(maxHeight, 8))
    }

    /** size in dp */
    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** widthIn in dp; bits 0 and 1 of [defaults] leave the minimum and the maximum unspecified */
    @JvmStatic fun b(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.widthIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)
}

object c_2 {
    /** offset in dp; bits 0 and 1 of [defaults] leave x and y at 0 */
    @JvmStatic fun i(modifier: Modifier, x: Float, y: Float, defaults: Int): Modifier =
        modifier.offset(if (defaults and 1 != 0) 0.dp else x.dp, if (defaults and 2 != 0) 0.dp else y.dp)

    /** padding on every side, in dp */
    @JvmStatic fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** horizontal and vertical padding in dp; bits 0 and 1 of [defaults] leave them at 0 */
    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    /** padding per side in dp; bits 0 to 3 of [defaults] leave start, top, end and bottom at 0 */
    @JvmStatic fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        fun side(value: Float, bit: Int) = if (defaults and bit != 0) 0.dp else value.dp
        return modifier.padding(side(start, 1), side(top, 2), side(end, 4), side(bottom, 8))
    }

    /** width at an intrinsic size */
    @JvmStatic fun p(modifier: Modifier, size: IntrinsicSize): Modifier = modifier.width(size)
}

/** The box scope: [a] places a child of a box at an alignment. */
class b_2 private constructor() {
    fun a(modifier: Modifier, alignment: Alignment): Modifier = ComposeInternals.align(modifier, alignment)

    companion object {
        @JvmField val a = b_2()
    }
}
