// Stand-in for Compose foundation's TextFieldBuffer.placeCursorAtEnd under an invented name.
package cursor

import editing.EditorState

object Cursors {
    fun placeAtEnd(buffer: EditorState.Buffer) {
        buffer.cursorAtEnd = true
    }
}
