// Stand-in for Compose foundation's default box measure policy under an invented name: children at the top start.
package boxes

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import composable.ComposeInternals

object EmptyLayout {
    @JvmField val policy: MeasurePolicy = ComposeInternals.boxMeasurePolicy(Alignment.TopStart, false)
}
