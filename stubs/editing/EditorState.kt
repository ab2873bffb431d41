// Stand-in for Compose foundation's TextFieldState edit session under invented names, over the real state: an edit is
// a buffer of the current text that a commit writes back (with the cursor where the buffer puts it).
package editing

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.placeCursorAtEnd

class EditorState(val state: TextFieldState) {
    class Text(val content: CharSequence)

    class Buffer(val chars: StringBuilder) {
        var cursorAtEnd = false

        fun replace(start: Int, end: Int, text: CharSequence) {
            chars.replace(start, end, text.toString())
        }
    }

    fun currentText() = Text(state.text)

    fun startEdit() = Buffer(StringBuilder(state.text))

    fun commitEdit(buffer: Buffer) = state.edit {
        replace(0, length, buffer.chars)
        if (buffer.cursorAtEnd) placeCursorAtEnd()
    }

    @Suppress("UNUSED_PARAMETER")
    fun finishEditing(notify: Boolean) = Unit
}
