// Stand-in for Compose foundation's text field value with its offset mapping under an invented name.
package editor

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class EditorState(private val value: TextFieldValue, val mapping: OffsetMapping = OffsetMapping.Identity) {
    fun currentValue(): TextFieldValue = value
}
