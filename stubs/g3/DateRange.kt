// Stand-ins for material3's date range picker under obfuscated names: q1_2 restores a
// range picker's state from its saved start, end, year range and display mode (1 = input, else the picker).
package g3

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.util.Locale


@OptIn(ExperimentalMaterial3Api::class)
fun q1_2(start: Long?, end: Long?, yearRange: IntRange, mode: Int, selectableDates: SelectableDates, locale: Locale): DateRangePickerState =
    DateRangePickerState(locale, start, end, start, yearRange, if (mode == 1) DisplayMode.Input else DisplayMode.Picker, selectableDates)
