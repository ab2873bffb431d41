// Stand-in for Compose foundation's box measure policy under an obfuscated name.
package F2

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import composable.ComposeInternals

object u {
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeInternals.boxMeasurePolicy(alignment, propagateMinConstraints)
}
