// Stand-in for Compose foundation's spacedBy alignment lambda under an invented name: where the free space goes.
package spacing

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

class AlignLambda(val kind: Int, val alignment: Alignment.Vertical) : Function2<Any?, Any?, Any?> {
    override fun invoke(size: Any?, layoutDirection: Any?): Any? = alignment.align(0, size as Int)
}
