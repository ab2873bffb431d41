package styles

import androidx.compose.ui.text.TextStyle

/** The text style of a label chip. */
class LabelStyle(val textStyle: TextStyle)
