// Stand-in for Compose foundation's row measure policy under an obfuscated name (M0_2.a), and the obfuscated names of
// the layout types the decompiled code declares: O0_2 and E_2 (a row's and a column's measure policy), u0_2
// (IntrinsicSize), k_2 (a horizontal arrangement) and n_2 (a spaced arrangement, horizontal and vertical).
package F2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import composable.ComposeInternals

typealias O0_2 = MeasurePolicy

typealias E_2 = MeasurePolicy

typealias u0_2 = IntrinsicSize

typealias k_2 = Arrangement.Horizontal

typealias n_2 = Arrangement.HorizontalOrVertical

object M0_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ComposeInternals.rowMeasurePolicy(arrangement, alignment, composer, changed)
}
