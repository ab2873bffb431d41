// Stand-in for Compose's TextAlign under an invented name: the value Compose gives it (1 Left ... 6 End).
package textstyle

import androidx.compose.ui.text.style.TextAlign

class TextAlignment(val value: Int) {
    val textAlign: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            5 -> TextAlign.Start
            6 -> TextAlign.End
            else -> TextAlign.Unspecified
        }
}
