// Stand-in for Compose's text-input edit commands under invented names: the commands an input connection sends,
// with the values each carries.
package textinput

import androidx.compose.ui.text.AnnotatedString

sealed interface EditCommand

data class CommitTextCommand(val text: AnnotatedString, val newCursorPosition: Int) : EditCommand

data class SetComposingTextCommand(val text: AnnotatedString, val newCursorPosition: Int) : EditCommand

data class SetSelectionCommand(val start: Int, val end: Int) : EditCommand

data class DeleteSurroundingTextCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand

data class DeleteSurroundingTextInCodePointsCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand

data class SetComposingRegionCommand(val start: Int, val end: Int) : EditCommand

class FinishComposingTextCommand : EditCommand

class DeleteAllCommand : EditCommand
