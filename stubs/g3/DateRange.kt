// Stand-ins for material3's date range picker under obfuscated names: D0_2 the selectable dates; q1_2 restores a
// range picker's state from its saved start, end, year range and display mode (1 = input, else the picker).
package g3

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import java.util.Locale

typealias D0_2 = androidx.compose.material3.SelectableDates

@OptIn(ExperimentalMaterial3Api::class)
fun q1_2(start: Long?, end: Long?, yearRange: IntRange, mode: Int, selectableDates: D0_2, locale: Locale): DateRangePickerState =
    DateRangePickerState(locale, start, end, start, yearRange, if (mode == 1) DisplayMode.Input else DisplayMode.Picker, selectableDates)
