/*
 * Draws one node through ContentRendererKt.renderNode inside its own replaceable group, using the
 * stored scope and flags. The index picks one of two argument layouts. Both branches ignore the
 * second argument and cast the first, third and fourth, so arguments of other types raise
 * ClassCastException.
 */
package app.richtext

import androidx.compose.runtime.Composer
import app.ui.content.ContentRendererKt

class NodeFlagPredicate(
    val scope: jc.U_2,
    val softWrap: Boolean,
    val selectable: Boolean,
    val index: Int
) : of.d_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Index 0 passes selectable third and false fourth. Any other index passes true third and
        // moves selectable to fourth.
        when (index) {
            0 -> {
                val node = p1 as ic.F_2
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                composer.startReplaceableGroup(-1733783869)
                val rendered = ContentRendererKt.renderNode(
                    scope,
                    node,
                    softWrap,
                    selectable,
                    false,
                    composer,
                    0x6000 or ((changed shl 3) and 0x70)
                )
                composer.endReplaceableGroup()
                return rendered
            }

            else -> {
                val node = p1 as ic.F_2
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                composer.startReplaceableGroup(560485693)
                val rendered = ContentRendererKt.renderNode(
                    scope,
                    node,
                    softWrap,
                    true,
                    selectable,
                    composer,
                    0xc00 or ((changed shl 3) and 0x70)
                )
                composer.endReplaceableGroup()
                return rendered
            }
        }
    }
}
