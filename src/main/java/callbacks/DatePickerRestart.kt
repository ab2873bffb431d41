/*
 * Restarts one of two birth-date composables with the arguments it captured, choosing the target
 * by kind.
 */
package callbacks

import androidx.compose.runtime.Composer
import app.chat.ui.AbstractComposeDecoder as D

/** Re-runs the birth-date picker (kind 17) or its section (16). */
@Suppress("UNCHECKED_CAST")
class DatePickerRestart(private val first: Any?, private val second: Any?, private val third: Any?, private val changed: Int, val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is always set on the captured flags. The changed value passed to invoke is not
        // used.
        val flags = this.changed or 1
        // Any kind other than 17 calls the section. Its argument order differs: first is the
        // section scope and second is the date.
        if (kind == 17) {
            D.birthDatePicker(first as dates.LocalDate?, second as functions.Action, third as Function1<Any?, Any?>, composer, flags)
        } else {
            D.birthDateSection(first as sectionscope.SectionScope, second as dates.LocalDate?, third as Function1<Any?, Any?>, composer, flags)
        }
    }
}
