/*
 * Replaces the editor's whole text with text when the two differ, placing the cursor at the end;
 * when they already match, the editor is left untouched.
 */
package app.chat2

import androidx.compose.runtime.MutableState
import cursor.Cursors
import editing.EditorState

class TextSyncCoroutine(
    val text: String,
    val editorState: MutableState<Any?>
) {
    suspend fun run() {
        val value = (editorState.value as EditorState).currentText().content.toString()
        if (value != text) {
            val editor = editorState.value as EditorState
            val buffer = editor.startEdit()
            try {
                buffer.replace(0, buffer.chars.length, text)
                Cursors.placeAtEnd(buffer)
                editor.commitEdit(buffer)
            } finally {
                // Because this runs in finally, the edit session is closed even if the replace or
                // the commit throws.
                editor.finishEditing(false)
            }
        }
    }
}
