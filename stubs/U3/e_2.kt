// Stand-in for Compose UI's alignment lines under obfuscated names: e_2.a = FirstBaseline, B_2 = a horizontal
// alignment line; and j0_2, the measure policy type.
package U3

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.MeasurePolicy

typealias B_2 = HorizontalAlignmentLine

typealias j0_2 = MeasurePolicy

object e_2 {
    @JvmField val a: B_2 = FirstBaseline
}
