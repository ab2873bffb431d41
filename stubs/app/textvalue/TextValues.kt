// Stand-ins for Compose's text-field value types under invented names: TextValue is a field's value (text, and the
// selection packed: start high, end low 32 bits), InputOptions its IME options, OffsetMapping the real mapping.
package app.textvalue

data class TextValue(@JvmField val text: String, @JvmField val selection: Long)

typealias InputOptions = androidx.compose.ui.text.input.ImeOptions

typealias OffsetMapping = androidx.compose.ui.text.input.OffsetMapping
