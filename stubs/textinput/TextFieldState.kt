// Stand-ins for Compose UI's text field value and offset mapping under invented names: the value's selection and
// composition are read packed (start in the upper 32 bits, end in the lower).
package textinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import packing.RangePacking

typealias OffsetMapping = androidx.compose.ui.text.input.OffsetMapping

class TextFieldState(val value: TextFieldValue) {
    val annotated: AnnotatedString get() = value.annotatedString

    val selection: Long get() = pack(value.selection)

    val composition: Range? get() = value.composition?.let { Range(pack(it)) }

    class Range(val packed: Long)

    private fun pack(range: TextRange): Long = RangePacking.pack(range.start, range.end)
}
