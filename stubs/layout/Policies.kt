// Stand-ins for Compose foundation's Arrangement values, Box and Column measure policies and PaddingValues under
// invented names (see arrange/Arrangements.kt).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import arrange.ColumnPolicies as Columns
import composable.ComposeInternals

typealias Arrangements = arrange.Arrangements

typealias Insets = androidx.compose.foundation.layout.PaddingValues

object BoxPolicies {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeInternals.boxMeasurePolicy(alignment, propagateMinConstraints)
}

object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        Columns.column(arrangement, alignment, composer, changed)
}
