package app.chat3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/** The conversation screen's events, under the name the chat's transforms check. */
typealias ConversationEvent = app.di.ConversationEvent

/** A file attached to a message. */
data class CommonAttachment(val uri: String, val mimeType: String)

/** How the chat list draws its items, and whether they can be selected. */
data class ListConfig(
    val itemStyle: TextStyle,
    val itemColors: Pair<Color, Color>,
    val itemShape: Shape,
    val itemPadding: PaddingValues,
    val selectionEnabled: Boolean,
)
