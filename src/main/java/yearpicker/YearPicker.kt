/*
 * Draws the year picker sheet's scrolling list and restarts the sheet itself. YearListContent
 * renders one clickable row per entry of years, and it bolds the row equal to a shared int state.
 * A tap writes that state, reports the year to onYearSelected and then calls onDismiss, in that
 * order. YearPickerRestart re-enters AppUtils.yearPickerSheet with the arguments it captured.
 */
package yearpicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.size.AppUtils
import composable.compose
import composition.MutableIntStateImpl

/**
 * Kind 0: the year picker sheet's list. The selected year is bold; tapping a year selects it, reports it and closes
 * the sheet.
 */
class YearListContent(
    private val listState: LazyListState,
    private val years: List<Int>,
    private val onYearSelected: (Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val selectedYear: Any,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The ColumnScope and changed arguments are unused. The list is drawn inside
     * compose(composer).
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = compose(composer) {
        // selectedYear must be a MutableIntStateImpl, or this cast throws. It is shared with
        // whoever created it, so writes here are seen outside.
        val selected = selectedYear as MutableIntStateImpl
        LazyColumn(state = listState) {
            // No keys are given, so rows are tracked by position. A year listed twice shows as two
            // rows, and both are bold when that year is selected.
            items(years) { year ->
                Text(
                    year.toString(),
                    Modifier.fillMaxWidth().clickable {
                        // The state is written first, so the selection is already recorded when
                        // the callbacks run. The sheet is dismissed only after the year has been
                        // reported.
                        selected.intValue = year
                        onYearSelected(year)
                        onDismiss()
                    }.padding(horizontal = 24.dp, vertical = 12.dp),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = if (year == selected.intValue) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}

/** Kind 0: recomposes AppUtils.yearPickerSheet with the arguments it was drawn with. */
class YearPickerRestart(
    private val onDismiss: () -> Unit,
    private val onYearSelected: (Int) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. The one captured at construction is sent with its
     * lowest bit set.
     */
    override fun invoke(composer: Composer, changed: Int) =
        AppUtils.yearPickerSheet(onDismiss, onYearSelected, modifier, composer, this.changed or 1)
}
