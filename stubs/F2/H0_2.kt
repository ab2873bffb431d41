// Stand-in for Compose foundation's PaddingValues implementation under an obfuscated name: a, b, c and d are the
// start, top, end and bottom paddings in dp.
package F2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class H0_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) : F0_2 {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = (if (layoutDirection == LayoutDirection.Ltr) a else c).dp

    override fun calculateTopPadding(): Dp = b.dp

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = (if (layoutDirection == LayoutDirection.Ltr) c else a).dp

    override fun calculateBottomPadding(): Dp = d.dp
}
