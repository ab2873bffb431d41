package app.richtext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** A label shown inline in an answer, in [color]. */
class InlineLabel(val text: String, val color: Color)

/** The space of [label]'s chip: as wide as its text, at most [maxChars] characters. */
fun LabelPlaceholder(maxChars: Int, label: InlineLabel) =
    Placeholder((label.text.length.coerceAtMost(maxChars) * 0.6 + 1).em, 1.5.em, PlaceholderVerticalAlign.TextCenter)

@Composable
fun InlineLabelChip(text: String) {
    Text(text, Modifier.background(Color.LightGray, RoundedCornerShape(4.dp)).padding(horizontal = 4.dp), Color.DarkGray, fontSize = 12.sp, maxLines = 1)
}
