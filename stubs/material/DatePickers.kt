// Stand-ins for material3 date-picker and list-item pieces under decompiled names: the date selection over the real
// DatePickerState, the headline (DatePickerDefaults' headline in a content colour), its padding, the list item's
// paddings and item scope, and the dialog actions' padding.
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import composable.compose

@OptIn(ExperimentalMaterial3Api::class)
class DateSelection(val state: DatePickerState) {
    fun selectedDateMillis(): Long? = state.selectedDateMillis

    fun displayMode(): DisplayMode = state.displayMode
}

class DatePickerHeadlines private constructor() {
    @OptIn(ExperimentalMaterial3Api::class)
    fun headline(
        selectedDate: Long?, displayMode: DisplayMode, formatter: DatePickerFormatter, modifier: Modifier, color: Color,
        composer: Composer, changed: Int,
    ) = compose(composer) {
        CompositionLocalProvider(LocalContentColor provides color) {
            DatePickerDefaults.DatePickerHeadline(selectedDate, displayMode, formatter, modifier)
        }
    }

    companion object {
        val INSTANCE = DatePickerHeadlines()
    }
}

object DatePickerPaddings {
    val Headline = PaddingValues(start = 24.dp, end = 12.dp, bottom = 12.dp)
}

object ItemDimensions {
    const val VerticalPadding = 8f
    const val HorizontalPadding = 16f
}

/** The scope a list item's slot content runs in. */
class ItemScope

object PaddingConstants {
    val Content = PaddingValues(bottom = 24.dp)
}
