package textstyle

import androidx.compose.ui.text.TextStyle

/** The text styles of a chat message: the user's words and the answer's. */
data class MessageTextStyle(val prompt: TextStyle, val answer: TextStyle)
