// Stand-in for Compose foundation's Arrangement values and the Box and Column measure policies, under decompiled names.
package arrange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import composable.ComposeInternals

object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val Top: Arrangement.Vertical = Arrangement.Top
    @JvmField val SpaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
}

object BoxPolicies {
    @JvmStatic
    fun box(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeInternals.boxMeasurePolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun policy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = box(alignment, propagateMinConstraints)
}

object ColumnPolicies {
    @JvmStatic
    fun column(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ComposeInternals.columnMeasurePolicy(arrangement, alignment, composer, changed)
}
