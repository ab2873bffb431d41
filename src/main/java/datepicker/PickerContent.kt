/*
 * Supplies the date picker dialog's body as a three-argument lambda that draws a DatePicker over
 * its state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package datepicker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composer
import composable.compose

/** The date picker dialog's content: the picker over [state]. */
class PickerContent(private val state: DatePickerState, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The scope and changed flags are ignored; only the composer is used to draw the picker.
        compose(composer as Composer) { DatePicker(state) }
        return Unit
    }
}
