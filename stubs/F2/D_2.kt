// Stand-in for Compose foundation's columnMeasurePolicy under an obfuscated name.
package F2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import composable.ComposeInternals

object D_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        arrange.ColumnPolicies.column(arrangement, alignment, composer, changed)
}
