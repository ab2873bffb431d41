// Stand-ins for foundation's text-field text under invented names: FieldText is the visual text of a field (its
// characters, annotations, composition), TextBuffer the text being edited with its selection.
package textinput

import androidx.compose.ui.text.TextRange

class FieldText(
    @JvmField val text: CharSequence,
    @JvmField val annotations: List<*>? = null,
    @JvmField val extraAnnotations: List<*>? = null,
    val composition: TextRange? = null,
) {
    fun contentEquals(other: FieldText): Boolean = text.toString() == other.text.toString()

    override fun toString() = text.toString()
}

class TextBuffer(@JvmField val text: CharSequence) {
    /** The selection, start in the high and end in the low 32 bits. */
    var selectionRange: Long = 0L
        private set

    fun setSelection(range: Long) {
        selectionRange = range
    }
}
