/*
 * Draws a text button that runs a callback when tapped.
 */
package app.picker

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.media.MediaType
import composable.compose

object PickerRow {
    /** A button that opens the picker of [type], labelled with it. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun button(type: MediaType, onClick: base.Callback, modifier: Modifier, composer: Composer, changed: Int) = compose(composer) {
        // The label is the type's name lowercased with its first letter raised, so a name
        // IMAGE_SET shows as Image_set.
        TextButton({ onClick.invoke() }, modifier) { Text(type.name.lowercase().replaceFirstChar(Char::uppercase)) }
    }
}
