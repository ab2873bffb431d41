// Stand-ins for foundation's legacy text-field state under invented names: TextFieldState holds the field's layout
// (layoutResult gives it, with value = the real layout result, or null before the first layout), FieldManager is the
// field's selection manager, CursorThickness the cursor's width.
package app.textfield

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp

class TextFieldState(@JvmField var layout: TextLayoutResult? = null) {
    fun layoutResult(): LayoutHolder? = layout?.let { LayoutHolder(it) }

    class LayoutHolder(@JvmField val value: TextLayoutResult)
}

class FieldManager

val CursorThickness = 2.dp
