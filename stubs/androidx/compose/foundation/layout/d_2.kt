// Stand-in for Compose foundation's size, padding, offset and box-scope modifiers under their obfuscated names.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import composable.ComposeInternals

object d_2 {
    /** defaultMinSize in dp */
    @JvmStatic fun a(minWidth: Float, minHeight: Float, modifier: Modifier): Modifier = modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    /** fillMaxSize */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** fillMaxWidth (material3's HorizontalDivider: fillMaxWidth, then height) */
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** sizeIn in dp; bits 0 to 3 of [defaults] leave each bound unspecified */
    @JvmStatic fun o(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): Modifier {
        fun bound(value: Float, bit: Int) = if (defaults and bit != 0) Dp.Unspecified else value.dp
        return modifier.sizeIn(bound(minWidth, 1), bound(minHeight, 2), bound(maxWidth, 4), bound(maxHeight, 8))
    }

    /** size in dp */
    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** height in dp */
    @JvmStatic fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** width in dp */
    @JvmStatic fun p(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** wrapContentSize; bit 0 of [defaults] centres the content */
    @JvmStatic fun s(modifier: Modifier, align: Alignment?, defaults: Int): Modifier =
        modifier.wrapContentSize(if (defaults and 1 != 0 || align == null) Alignment.Center else align)

    /** size(width, height) in dp */
    @JvmStatic fun m(width: Float, height: Float, modifier: Modifier): Modifier = modifier.size(width.dp, height.dp)

    /** fillMaxHeight() */
    @JvmField val b: Modifier = Modifier.fillMaxHeight()

    /** widthIn in dp; bits 0 and 1 of [defaults] leave the minimum and the maximum unspecified */
    @JvmStatic fun b(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.widthIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)
}

object c_2 {
    /** padding(horizontal, vertical) in dp; bits 0 and 1 of [defaults] leave them at 0 */
    @JvmStatic fun m(modifier: Modifier, horizontal: Number, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.toFloat().dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    /** calculateStartPadding, in dp */
    @JvmStatic fun e(padding: F2.F0_2, layoutDirection: androidx.compose.ui.unit.LayoutDirection): Float =
        padding.calculateStartPadding(layoutDirection).value

    /** calculateEndPadding, in dp */
    @JvmStatic fun d(padding: F2.F0_2, layoutDirection: androidx.compose.ui.unit.LayoutDirection): Float =
        padding.calculateEndPadding(layoutDirection).value

    /** padding in dp; bits 0 to 3 of [defaults] leave start, top, end and bottom at 0 */
    @JvmStatic fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    /** padding(paddingValues) */
    @JvmStatic fun j(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** width(IntrinsicSize), as material3's dropdown menu content takes it (padding, then this, then verticalScroll) */
    @JvmStatic fun p(modifier: Modifier, size: IntrinsicSize): Modifier = modifier.width(size)

    /** height(IntrinsicSize) */
    @JvmStatic fun f(modifier: Modifier, size: IntrinsicSize): Modifier = modifier.height(size)

    /** padding on all sides, in dp */
    @JvmStatic fun k(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    /** offset in dp; bits 0 and 1 of [defaults] leave x and y at 0 */
    @JvmStatic fun i(modifier: Modifier, x: Float, y: Number, defaults: Int): Modifier =
        modifier.offset(if (defaults and 1 != 0) 0.dp else x.dp, if (defaults and 2 != 0) 0.dp else y.toFloat().dp)

    /** padding(horizontal, vertical) in dp, the modifier last */
    @JvmStatic fun l(horizontal: Float, vertical: Float, modifier: Modifier): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(start, top, end, bottom) in dp */
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** horizontal and vertical padding in dp; bits 0 and 1 of [defaults] leave them at 0 */
    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)
}

/** The box scope: [a] places a child of a box at an alignment. */
class b_2 private constructor() {
    fun a(modifier: Modifier, alignment: Alignment): Modifier = ComposeInternals.align(modifier, alignment)

    companion object {
        @JvmField val a = b_2()
    }
}
