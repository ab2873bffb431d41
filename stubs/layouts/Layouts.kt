// Stand-ins for Compose foundation's layout pieces under invented names: arrangements, padding values, intrinsic
// sizes, the row and box measure policies and an empty Box.
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import composable.ComposeInternals
import composable.compose

typealias ContentPadding = PaddingValues

object Arrangements {
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

object IntrinsicSizes {
    @JvmField val Max = IntrinsicSize.Max
}

object RowMeasure {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ComposeInternals.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object BoxLayouts {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeInternals.boxMeasurePolicy(alignment, propagateMinConstraints)

    /**
     * The changed mask is ignored here, whereas Compose's compiled Box uses it to skip recomposing
     * when its modifier has not changed.
     */
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = compose(composer) { Box(modifier) }
}
