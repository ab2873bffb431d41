// Stand-ins for Compose's drawWithCache types under the obfuscated names of this package: d_2 is what a cache is
// built from (a = density, the layout direction, f = the size packed as float bits), h_2 the cache scope (x = its
// node, Y = the draw result its block set; b = onDrawBehind: the block, then the content), k_2 a draw result (a draws
// it into the content scope).
package app.drawing

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.LayoutDirection

interface d_2 {
    fun a(): u4.d_2

    fun getLayoutDirection(): LayoutDirection

    fun f(): Long
}

class h_2 {
    @JvmField var x: d_2? = null

    @JvmField var Y: k_2? = null

    fun b(block: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit): k_2 =
        k_2 { scope -> block(scope); scope.drawContent() }.also { Y = it }
}

class k_2(@JvmField val a: (ContentDrawScope) -> Unit)
