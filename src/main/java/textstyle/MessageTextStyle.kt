package textstyle

import androidx.compose.ui.text.TextStyle

/** The text style of a chat message's answer. */
data class MessageTextStyle(val answer: TextStyle)
