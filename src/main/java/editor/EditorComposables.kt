package editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import composable.compose
import model.FieldValue
import model.StripStyle
import state.OverlayState

/** The editor's text field: edits go to onChange as a FieldValue; [collapsed] says the selection is a caret. */
object EditorField {
    @Suppress("UNCHECKED_CAST")
    fun field(value: FieldValue, content: String, enabled: Boolean, collapsed: Boolean, onChange: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        compose(composer) {
            val selection = TextRange((value.selection shr 32).toInt(), value.selection.toInt())
            BasicTextField(TextFieldValue(value.text, selection), {
                (onChange as (Any?) -> Any?)(FieldValue(it.text, (it.selection.start.toLong() shl 32) or (it.selection.end.toLong() and 0xffffffffL)))
            }, modifier, enabled)
        }
}

/** The editor's overlay: its text while visible. */
object EditorOverlay {
    fun overlay(state: OverlayState, visible: Boolean, composer: Composer, changed: Int) = compose(composer) {
        if (visible) Surface { Text(state.text) }
    }
}

/** A row of previews, each [size] dp square with the style's rounded corners. */
object PreviewStrip {
    fun strip(items: List<*>, style: StripStyle, size: Int, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        Row(modifier) {
            for (item in items) Box(Modifier.size(size.dp).clip(RoundedCornerShape(style.cornerRadius.dp))) { Text(item.toString()) }
        }
    }
}
