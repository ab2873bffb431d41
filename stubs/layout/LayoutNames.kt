// Other names of Compose foundation's layout pieces (see LayoutKit.kt, Policies.kt): Box, Column and Row measure
// policies, PaddingValues (and a fixed one in dp), ColumnScope, Arrangement.spacedBy and the system-bars padding.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import composable.ComposeInternals

typealias Boxes = BoxLayout
typealias Columns = ColumnLayout
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
typealias FixedPadding = androidx.compose.foundation.layout.PaddingValues
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
typealias SpacedArrangement = Arrangement.HorizontalOrVertical

fun FixedPadding(start: Float, top: Float, end: Float, bottom: Float): FixedPadding =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Arrangement.spacedBy([space] dp); the side the free space goes to comes from [alignment]'s own rule. */
@Suppress("UNUSED_PARAMETER")
fun SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: Function2<Any?, Any?, Any?>?): SpacedArrangement =
    Arrangement.spacedBy(space.dp)

object Rows {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ComposeInternals.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object InsetModifiers {
    @JvmStatic
    fun applySystemInsets(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
