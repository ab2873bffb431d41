// Stand-in for Compose foundation's layout pieces under decompiled names: the column and row scopes (weight with a
// weight of 1, align), IntrinsicSize and Spacer (the measure policies are in LayoutKit.kt).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import composable.ComposeInternals
import composable.compose

typealias IntrinsicSize = androidx.compose.foundation.layout.IntrinsicSize

class ColumnScopeInstance private constructor(private val scope: ColumnScope) {
    fun weight(modifier: Modifier, fill: Boolean): Modifier = with(scope) { modifier.weight(1f, fill) }

    fun align(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = with(scope) { modifier.align(alignment) }

    companion object {
        val INSTANCE = ColumnScopeInstance(ComposeInternals.columnScope)
    }
}

class RowScopeInstance private constructor(private val scope: RowScope) {
    fun weight(modifier: Modifier, fill: Boolean): Modifier = with(scope) { modifier.weight(1f, fill) }

    companion object {
        val INSTANCE = RowScopeInstance(ComposeInternals.rowScope)
    }
}

object SpacerLayout {
    fun spacer(composer: Composer, modifier: Modifier) = compose(composer) { Spacer(modifier) }
}
